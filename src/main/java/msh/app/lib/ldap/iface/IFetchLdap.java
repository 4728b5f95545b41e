/*
 * Runs once for each call, with the LDAP settings it is given.
 */
package msh.app.lib.ldap.iface;

public interface IFetchLdap {

	void proceed(ILdapSettings settings);
}
