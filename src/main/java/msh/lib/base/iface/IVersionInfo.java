/*
 * Type with no members; VersionInfo supplies its text through toString.
 */
package msh.lib.base.iface;

public interface IVersionInfo {

}
