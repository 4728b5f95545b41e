/*
 * Looks up an address in the directory given by the context's IEnvContext: it deserializes the
 * index, then the entry file the index points to. Both files are read afresh on every call, so
 * each lookup costs two reads. Any failure, such as a missing directory, file or class, is logged
 * and gives null, the same result as an unknown address.
 */
package msh.app.lib.ldap.cache;

import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import msh.lib.base.iface.IContext;
import msh.lib.base.iface.IEnvContext;
import msh.lib.base.log.iface.ILogger;

/**
 * Reads the cache that FetchLdap writes: "!index" maps each lower-cased address to a file name,
 * that file holds the entry's map.
 */
public class LdapCache implements ILdapCache {

	private final IContext context;

	public LdapCache(IContext context) {
		this.context = context;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Map<String, HashSet<String>> getObjectByEmail(String email) {
		try {
			Map<String, String> index = (Map<String, String>)read("!index");
			String fileName = index.get(email.toLowerCase());
			return fileName == null ? null : (Map<String, HashSet<String>>)read(fileName);
		} catch (Exception ex) {
			ILogger logger = context.get(ILogger.class);
			if (logger != null) logger.exception(ex);
			return null;
		}
	}

	@Override
	public Set<String> getValue(IContext context, String email, String name) {
		Map<String, HashSet<String>> object = getObjectByEmail(email);
		// Null both when the address is unknown and when its entry lacks that schema name.
		return object == null ? null : object.get(name);
	}

	@Override
	public String getValueOnError() {
		return "?";
	}

	private Object read(String fileName) throws Exception {
		String dirPath = context.get(IEnvContext.class).getAppLdapCacheDirPath();
		// try-with-resources closes the stream even when readObject throws; the caller casts the
		// result to the type it expects.
		try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(Paths.get(dirPath, fileName).toFile()))) {
			return ois.readObject();
		}
	}
}
