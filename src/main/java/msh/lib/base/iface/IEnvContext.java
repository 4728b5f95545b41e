/*
 * Gives the directory path where LDAP cache files are written.
 */
package msh.lib.base.iface;

public interface IEnvContext {

	String getAppLdapCacheDirPath();
}
