/*
 * An action description with no fields; it differs from the others only in its name.
 */
package msh.app.lib.action.desc;

public class MoveAllRecipientsToBccActionDesc extends ActionDescAdapter {

	@Override
	public String getActionName() {
		return "Move All Recipients to Bcc";
	}
}
