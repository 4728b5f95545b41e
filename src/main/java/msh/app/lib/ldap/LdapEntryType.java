/*
 * Entry kinds that LdapService.fetch accepts; USER is the only one.
 */
package msh.app.lib.ldap;

public enum LdapEntryType {
	USER
}
