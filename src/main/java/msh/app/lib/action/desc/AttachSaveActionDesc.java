/*
 * An action description with no fields; it differs from the others only in its name.
 */
package msh.app.lib.action.desc;

public class AttachSaveActionDesc extends ActionDescAdapter {

	@Override
	public String getActionName() {
		return "Save Attachments";
	}
}
