/*
 * Fetches every user entry from the configured directory and writes a serialized per-user cache
 * file plus an index file. proceed checks the settings, creates the cache directory, resets the
 * index and runs the base fetch; processEntry is the per-entry callback. For each entry,
 * processEntry collects attribute values and group Ids into a map and serializes it to a file
 * named after the entry's Id. It also maps the lower-cased delivery address and aliases to that
 * file name in indexCache. After the fetch returns, proceed serializes indexCache to "!index", so
 * processEntry's index entries only reach disk through a proceed run.
 */
package msh.app.lib.ldap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import msh.app.lib.ldap.iface.IFetchLdap;
import msh.app.lib.ldap.iface.ILdapAttribute;
import msh.app.lib.ldap.iface.ILdapAttributes;
import msh.app.lib.ldap.iface.ILdapEntry;
import msh.app.lib.ldap.iface.ILdapService;
import msh.app.lib.ldap.iface.ILdapSettings;
import msh.app.lib.ldap.scheme.LdapSchema;
import msh.lib.base.helpers.FsUtils;
import msh.lib.base.iface.IContext;
import msh.lib.base.iface.IEnvContext;
import msh.lib.base.log.iface.ILogger;

/**
 * Ldap fetching - this class fetches ldap entities and attributes and saves them to cache directory
 */
public class FetchLdap extends LdapService implements IFetchLdap
{
	private IContext context;
	/**
	 * Keys are lower-cased addresses or aliases; values are cache file names relative to the cache
	 * directory.
	 */
	private Map<String, String> indexCache = new HashMap<>();
	/**
	 * Created on the first entry and kept for this instance, with the settings current at that
	 * moment.
	 */
	private ILdapService ldapForGroupsQuery = null;
	
	public FetchLdap(IContext context) {
		this.context = context;
	}
	
	public static IFetchLdap create(IContext context) {
		return new FetchLdap(context);
	}

	@Override
	public void proceed(ILdapSettings settings) 
	{
		
		// A NONE type or missing schema returns before anything is created on disk.
		if(settings.getType() == LdapType.NONE) {
			info("Ldap type not selected.");
			return;
		}
		
		LdapSchema schema = settings.getSchema();
		if(schema == null) {
			info("No ldap schema.");
			return;
		}
		
		IEnvContext envContext = context.get(IEnvContext.class);
		
		String ldapDirPath = envContext.getAppLdapCacheDirPath();
		info(String.format("Ldap cache directory path [%s]", ldapDirPath));
		Paths.get(ldapDirPath).toFile().mkdirs();
		
		super.setSettings(settings);
		
		// A fresh map keeps entries from an earlier run out of this run's index.
		indexCache = new HashMap<>();
		
		try
		{
			info("Fetching all users data...");
			// fetch all users with the callback
			super.fetch(context, LdapEntryType.USER, true);
			
			try
			{
				info("Saving index file...");
				File indexFile = Paths.get(ldapDirPath, "!index").toFile();
				// Only reached when the fetch returns normally; if it throws, the outer catch
				// skips writing the index.
				try(FileOutputStream fos = new FileOutputStream(indexFile); ObjectOutputStream oos = new ObjectOutputStream(fos)) {
					oos.writeObject(indexCache);
				}
			}
			catch(IOException e)
			{
				// A failed index write is logged, and "Finished." is still logged afterwards.
				exception(e);
			}
			
			info("Finished.");
			
		} catch(Exception ex) {
			
			exception(ex);
			
		}
		
	}
	
	@Override
	protected void processEntry(ILdapEntry entry) 
	{
		
		Optional<ILdapAttribute> deliveryAddressOptional = entry.getAttribute("DeliveryAddress");
		// Entries without a delivery address get neither a cache file nor an index entry.
		if(!deliveryAddressOptional.isPresent()) {
			info("Fetched entry doesn't have delivery address! Skipping...");
			return;
		}
		
		ILdapAttribute deliveryAddress = deliveryAddressOptional.get();
		String email = deliveryAddress.getFirstValue();
		
		info("Caching values for [%s]...", email);
		
		
		// Keyed by attribute name, so two attribute ids with the same name share one set, e.g.
		// values {a} and {b} merge into {a, b}.
		Map<String, HashSet<String>> cache = new HashMap<>();
		
		ILdapAttributes entryAttributes = entry.getAttributes();
		Set<String> entryAttributesIds = entryAttributes.getIds();
		
		entryAttributesIds.forEach(id -> {
			
			ILdapAttribute ldapAttribute = entryAttributes.get(id);
			
			Set<String> values = ldapAttribute.getValues();
			
			values.forEach(val -> {
				
				String ldapName = ldapAttribute.getName();
				
				info("Caching [%s] [%s]", ldapName, val);
				
				// Gets or creates the set for this name; putting it back each time has no further
				// effect once it exists.
				HashSet<String> hashSet = new HashSet<>();
				if(cache.containsKey(ldapName)) {
					hashSet = cache.get(ldapName);
				}
						
				hashSet.add(val);
				
				cache.put(ldapName, hashSet);
				
			});
		});
		
		if(ldapForGroupsQuery == null) {
			ldapForGroupsQuery = new LdapService();
			ldapForGroupsQuery.setSettings(settings);
		}
		
		List<ILdapEntry> groupsByMember = ldapForGroupsQuery.fetchGroupsByMember(context, entry);
		if(groupsByMember.isEmpty()) {
			info("User doesn't belong to any group.");
		} else {
			HashSet<String> groupsSet = new HashSet<>();
			groupsByMember.forEach(group -> {
				Optional<ILdapAttribute> idOptional = group.getAttribute("Id");
				// A group without an Id adds nothing; if no group has one, GROUPS is stored as an
				// empty set.
				idOptional.ifPresent(val -> {
					groupsSet.add(val.getFirstValue());
					info("User belongs to [%s]", val.getFirstValue());
				});
				
			});
			// Written after the attributes, so it replaces any attribute that is itself named
			// GROUPS.
			cache.put("GROUPS", groupsSet);
		}
		
		// entry id will be the cache file name
		
		try {

			// The group query above has already run even when the entry is skipped here for
			// lacking an Id.
			if(!cache.containsKey("Id")) {
				info("Cannot save cache data from directory service. Missing 'Id' entry in Schema Attributes!");
				return;
			}
			
			// When there are several Id values, the name comes from whichever one the HashSet
			// iterator returns first.
			HashSet<String> hashSet = cache.get("Id");
			if(hashSet.isEmpty()) {
				info("Cannot save cache data from directory service. Missing 'Id' entry in Schema Attributes!");
				return;
			}
			
			// saving to file...
			String cacheFileName = hashSet.iterator().next();
			// escape invalid characters
			cacheFileName = FsUtils.escapeInvalidCharacters(cacheFileName, "_", true);
			
			IEnvContext envContext = context.get(IEnvContext.class);
			String ldapDirPath = envContext.getAppLdapCacheDirPath();
				
			// FileOutputStream truncates an existing file, so a later entry with the same escaped
			// Id overwrites it.
			File cacheFile = Paths.get(ldapDirPath, cacheFileName).toFile();

			info("Saving cache data to file [%s]", cacheFile.getAbsolutePath());
			
			try(FileOutputStream fos = new FileOutputStream(cacheFile); ObjectOutputStream oos = new ObjectOutputStream(fos)) {
				oos.writeObject(cache);
			}
			
			info("Indexing as [%s]->[%s]", email.toLowerCase(), cacheFile);
			// Indexed only after the file was written; a later entry with the same address
			// replaces this mapping.
			indexCache.put(email.toLowerCase(), cacheFileName);
			
			// Aliases point to the same file; an alias equal to another user's address overwrites
			// that user's index entry, and the later entry wins.
			if(cache.containsKey("MailAlias")) {
				
				info("User have mail aliases.");
				
				HashSet<String> mailAliasSet = cache.get("MailAlias");
				
				Iterator<String> iterator = mailAliasSet.iterator();
				while(iterator.hasNext()) {
					
					String mailAlias = iterator.next().toLowerCase();
					info("Indexing as [%s]->[%s]", mailAlias, cacheFile);
					indexCache.put(mailAlias, cacheFileName);
					
				}
				
			}
			

		} catch(IOException ex) {
			
			// Only IOException is handled here; other exceptions leave this method.
			exception(ex);
			
		}
		
	}

	
	/**
	 * Without a logger in the context, the exception is dropped silently.
	 */
	private void exception(Exception e) {
		ILogger logger = context.get(ILogger.class);
		if(logger == null) return;
		
		logger.exception(e);		
	}
	
	
	/**
	 * Format and arguments go straight to the logger; with no logger, nothing is logged.
	 */
	private void info(String format, Object... arguments) {
		ILogger logger = context.get(ILogger.class);
		if(logger == null) return;
		
		logger.info(format, arguments);
	}

}
