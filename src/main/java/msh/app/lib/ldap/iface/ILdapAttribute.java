package msh.app.lib.ldap.iface;

import java.util.Set;

public interface ILdapAttribute {

	String getName();

	/**
	 * Null when the attribute has no value.
	 */
	String getFirstValue();

	Set<String> getValues();
}
