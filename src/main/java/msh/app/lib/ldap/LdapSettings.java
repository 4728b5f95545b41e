/*
 * Holds what LdapService needs for a search: the type for its filters, the schema for attribute
 * mapping, the server URL, the bind DN and password, and the base DN. Values are kept as given
 * without checks. A null or empty bind DN makes LdapService bind anonymously, and the password is
 * then not sent.
 */
package msh.app.lib.ldap;

import msh.app.lib.ldap.iface.ILdapSettings;
import msh.app.lib.ldap.scheme.LdapSchema;

public class LdapSettings implements ILdapSettings {

	private final LdapType type;
	private final LdapSchema schema;
	private final String url;
	private final String bindDn;
	private final String password;
	private final String baseDn;

	public LdapSettings(LdapType type, LdapSchema schema, String url, String bindDn, String password, String baseDn) {
		this.type = type;
		this.schema = schema;
		this.url = url;
		this.bindDn = bindDn;
		this.password = password;
		this.baseDn = baseDn;
	}

	@Override
	public LdapType getType() {
		return type;
	}

	@Override
	public LdapSchema getSchema() {
		return schema;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public String getBindDn() {
		return bindDn;
	}

	@Override
	public String getPassword() {
		return password;
	}

	@Override
	public String getBaseDn() {
		return baseDn;
	}
}
