package msh.app.lib.ldap;

/**
 * Each directory type with its user filter and its group-by-member filter ({0} is the member's
 * DN).
 */
public enum LdapType {
	NONE(null, null),
	ACTIVE_DIRECTORY("(&(objectClass=user)(objectCategory=person))", "(&(objectClass=group)(member={0}))"),
	OPEN_LDAP("(objectClass=inetOrgPerson)", "(&(objectClass=groupOfNames)(member={0}))");

	private final String userFilter;
	private final String groupByMemberFilter;

	LdapType(String userFilter, String groupByMemberFilter) {
		this.userFilter = userFilter;
		this.groupByMemberFilter = groupByMemberFilter;
	}

	public String getUserFilter() {
		return userFilter;
	}

	public String getGroupByMemberFilter() {
		return groupByMemberFilter;
	}
}
