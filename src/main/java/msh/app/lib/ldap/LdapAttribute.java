/*
 * Holds an LDAP attribute name with its values in a LinkedHashSet, so repeated values collapse and
 * the first value given stays first. getFirstValue gives null when no values were passed.
 * getValues hands out the set itself.
 */
package msh.app.lib.ldap;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import msh.app.lib.ldap.iface.ILdapAttribute;

public class LdapAttribute implements ILdapAttribute {

	private final String name;
	private final Set<String> values;

	public LdapAttribute(String name, String... values) {
		this.name = name;
		this.values = new LinkedHashSet<>(Arrays.asList(values));
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getFirstValue() {
		return values.isEmpty() ? null : values.iterator().next();
	}

	@Override
	public Set<String> getValues() {
		return values;
	}
}
