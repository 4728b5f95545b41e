/*
 * Whether all of the checked participants must match, or any one of them.
 */
package msh.app.lib.req.desc;

public enum MatchType {
	ALL,
	ANY
}
