/*
 * Attributes looked up by name, plus the set of names present.
 */
package msh.app.lib.ldap.iface;

import java.util.Set;

public interface ILdapAttributes {

	Set<String> getIds();

	ILdapAttribute get(String id);
}
