/*
 * Holds an entry's DN and its attribute map as given. getAttribute wraps the map lookup in an
 * Optional, which is empty when the name is absent. getAttributes hands out the map itself.
 */
package msh.app.lib.ldap;

import java.util.Optional;

import msh.app.lib.ldap.iface.ILdapAttribute;
import msh.app.lib.ldap.iface.ILdapAttributes;
import msh.app.lib.ldap.iface.ILdapEntry;

public class LdapEntry implements ILdapEntry {

	private final String dn;
	private final ILdapAttributes attributes;

	public LdapEntry(String dn, ILdapAttributes attributes) {
		this.dn = dn;
		this.attributes = attributes;
	}

	@Override
	public Optional<ILdapAttribute> getAttribute(String name) {
		return Optional.ofNullable(attributes.get(name));
	}

	@Override
	public ILdapAttributes getAttributes() {
		return attributes;
	}

	@Override
	public String getDn() {
		return dn;
	}
}
