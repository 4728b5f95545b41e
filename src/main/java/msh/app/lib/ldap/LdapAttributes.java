/*
 * A HashMap keyed by attribute name, served through ILdapAttributes; a lookup of a missing name
 * gives null.
 */
package msh.app.lib.ldap;

import java.util.HashMap;
import java.util.Set;

import msh.app.lib.ldap.iface.ILdapAttribute;
import msh.app.lib.ldap.iface.ILdapAttributes;

/**
 * An entry's attributes by their names.
 */
public class LdapAttributes extends HashMap<String, ILdapAttribute> implements ILdapAttributes {

	private static final long serialVersionUID = 1L;

	@Override
	public Set<String> getIds() {
		// The map's live key set: removing an id from it also removes that attribute.
		return keySet();
	}

	@Override
	public ILdapAttribute get(String id) {
		return super.get(id);
	}
}
