/*
 * What a directory search needs: type, schema, server URL, bind DN and password, and base DN.
 */
package msh.app.lib.ldap.iface;

import msh.app.lib.ldap.LdapType;
import msh.app.lib.ldap.scheme.LdapSchema;

public interface ILdapSettings {

	LdapType getType();

	LdapSchema getSchema();

	String getUrl();

	String getBindDn();

	String getPassword();

	String getBaseDn();
}
