/*
 * Takes its settings first, then lists the groups a given member entry belongs to.
 */
package msh.app.lib.ldap.iface;

import java.util.List;

import msh.lib.base.iface.IContext;

public interface ILdapService {

	void setSettings(ILdapSettings settings);

	List<ILdapEntry> fetchGroupsByMember(IContext context, ILdapEntry member);
}
