package msh.app.lib.action.iface;

/**
 * The settings of one action of a rule.
 */
public interface IActionDesc {

	String getActionName();

	IActionDesc clone() throws CloneNotSupportedException;
}
