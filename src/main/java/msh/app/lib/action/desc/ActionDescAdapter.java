/*
 * Base for action descriptions, giving them a shallow copy through Object.clone.
 */
package msh.app.lib.action.desc;

import msh.app.lib.action.iface.IActionDesc;

public abstract class ActionDescAdapter implements IActionDesc, Cloneable {

	@Override
	public IActionDesc clone() throws CloneNotSupportedException {
		return (IActionDesc)super.clone();
	}
}
