/*
 * A directory entry: its DN, its attributes, and an optional lookup by name.
 */
package msh.app.lib.ldap.iface;

import java.util.Optional;

public interface ILdapEntry {

	Optional<ILdapAttribute> getAttribute(String name);

	ILdapAttributes getAttributes();

	String getDn();
}
