/*
 * An action description with no fields; it differs from the others only in its name.
 */
package msh.app.lib.action.desc;

public class HeaderRemoveActionDesc extends ActionDescAdapter {

	@Override
	public String getActionName() {
		return "Remove Header";
	}
}
