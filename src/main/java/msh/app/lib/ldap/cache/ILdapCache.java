package msh.app.lib.ldap.cache;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import msh.lib.base.iface.IContext;

public interface ILdapCache {

	/**
	 * The cached entry of an address or alias, by schema name; null when unknown.
	 */
	Map<String, HashSet<String>> getObjectByEmail(String email);

	Set<String> getValue(IContext context, String email, String name);

	String getValueOnError();
}
