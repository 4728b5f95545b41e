/*
 * Builds a JNDI environment from the settings on every search and binds either anonymously or with
 * the bind DN and password. It then runs a subtree search under the base DN. Only the directory
 * attributes named by the schema are requested, and each result becomes an LdapEntry whose
 * attributes are keyed by schema name. Results either collect into a list or, in callback mode, go
 * one at a time to processEntry. setSettings must be called before any search.
 */
package msh.app.lib.ldap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

import msh.app.lib.ldap.iface.ILdapAttribute;
import msh.app.lib.ldap.iface.ILdapEntry;
import msh.app.lib.ldap.iface.ILdapService;
import msh.app.lib.ldap.iface.ILdapSettings;
import msh.lib.base.iface.IContext;
import msh.lib.base.helpers.StringHelper;
import msh.lib.base.log.iface.ILogger;

/**
 * Reads entries from the directory that the settings name, through JNDI. Each entry holds the
 * schema's attributes under their schema names.
 */
public class LdapService implements ILdapService {

	/**
	 * Read afresh on each search, so a later setSettings applies to the next one.
	 */
	protected ILdapSettings settings;

	@Override
	public void setSettings(ILdapSettings settings) {
		this.settings = settings;
	}

	/**
	 * With callback each entry goes to processEntry instead of into the list.
	 */
	public List<ILdapEntry> fetch(IContext context, LdapEntryType type, boolean callback) throws Exception {
		// Runs the settings type's user filter, which takes no filter arguments.
		return search(settings.getType().getUserFilter(), new Object[0], callback);
	}

	/**
	 * An LDAP error is logged and gives an empty list.
	 */
	@Override
	public List<ILdapEntry> fetchGroupsByMember(IContext context, ILdapEntry member) {
		try {
			// The member's DN fills {0} in the group filter; passed as a filter argument, JNDI
			// escapes its special characters instead of splicing it raw into the filter text.
			return search(settings.getType().getGroupByMemberFilter(), new Object[] { member.getDn() }, false);
		} catch (NamingException ex) {
			ILogger logger = context.get(ILogger.class);
			if (logger != null) logger.exception(ex);
			return Collections.emptyList();
		}
	}

	/**
	 * Does nothing here; subclasses override it to receive the entries of a callback fetch, which
	 * then returns an empty list.
	 */
	protected void processEntry(ILdapEntry entry) {
	}

	private List<ILdapEntry> search(String filter, Object[] filterArgs, boolean callback) throws NamingException {
		Hashtable<String, String> env = new Hashtable<>();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		env.put(Context.PROVIDER_URL, settings.getUrl());
		// A null or empty bind DN means an anonymous bind; otherwise simple authentication with
		// the DN and password.
		if (StringHelper.isNullOrEmpty(settings.getBindDn())) {
			env.put(Context.SECURITY_AUTHENTICATION, "none");
		} else {
			env.put(Context.SECURITY_AUTHENTICATION, "simple");
			env.put(Context.SECURITY_PRINCIPAL, settings.getBindDn());
			env.put(Context.SECURITY_CREDENTIALS, settings.getPassword());
		}
		List<String> returned = new ArrayList<>();
		// The attributes to return are the directory names held as each schema attribute's first
		// value.
		for (ILdapAttribute attribute : settings.getSchema())
			returned.add(attribute.getFirstValue());
		SearchControls controls = new SearchControls();
		controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
		controls.setReturningAttributes(returned.toArray(new String[0]));

		List<ILdapEntry> result = new ArrayList<>();
		// The connection opens here; the finally block closes it even when the search, hasMore or
		// next throws NamingException, which then reaches the caller.
		DirContext dirContext = new InitialDirContext(env);
		try {
			NamingEnumeration<SearchResult> found = dirContext.search(settings.getBaseDn(), filter, filterArgs, controls);
			while (found.hasMore()) {
				SearchResult item = found.next();
				LdapAttributes attributes = new LdapAttributes();
				for (ILdapAttribute schemaAttribute : settings.getSchema()) {
					// Looked up by directory name; a schema attribute the entry lacks is skipped,
					// so the entry has no key for it.
					Attribute attribute = item.getAttributes().get(schemaAttribute.getFirstValue());
					if (attribute == null) continue;
					List<String> values = new ArrayList<>();
					for (int i = 0; i < attribute.size(); i++)
						values.add(String.valueOf(attribute.get(i)));
					// Stored under the schema name: a schema attribute DeliveryAddress whose first
					// value is mail puts the directory's mail values under DeliveryAddress, with
					// repeated strings dropped by the set.
					attributes.put(schemaAttribute.getName(), new LdapAttribute(schemaAttribute.getName(), values.toArray(new String[0])));
				}
				// getNameInNamespace gives the full DN, which fetchGroupsByMember later puts into
				// the group filter.
				LdapEntry entry = new LdapEntry(item.getNameInNamespace(), attributes);
				if (callback) processEntry(entry);
				else result.add(entry);
			}
		} finally {
			dirContext.close();
		}
		return result;
	}
}
