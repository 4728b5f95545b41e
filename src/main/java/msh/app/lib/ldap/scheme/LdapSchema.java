package msh.app.lib.ldap.scheme;

import java.util.ArrayList;

import msh.app.lib.ldap.iface.ILdapAttribute;

/**
 * Each attribute's name is a schema name (Id, DeliveryAddress, MailAlias, FirstName...) and its
 * first value the directory attribute read for it.
 */
public class LdapSchema extends ArrayList<ILdapAttribute> {

	private static final long serialVersionUID = 1L;
}
