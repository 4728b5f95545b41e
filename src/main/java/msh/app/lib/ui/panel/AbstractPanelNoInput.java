/*
 * A panel for actions that need no settings: it keeps the description it was given and always
 * reports its input valid. The label and the window title both come from the action name, and the
 * help URL is empty.
 */
package msh.app.lib.ui.panel;

import javax.swing.JLabel;
import javax.swing.JPanel;

import msh.app.lib.action.iface.IActionDesc;
import msh.app.lib.ui.IDescPanel;

/**
 * Shows the action's name and gives its description back unchanged.
 */
public abstract class AbstractPanelNoInput<T extends IActionDesc> extends JPanel implements IDescPanel<T> {

	private static final long serialVersionUID = 1L;

	private final T desc;

	public AbstractPanelNoInput(T desc) {
		this.desc = desc;
		// The label reads the name once, here, while getWindowTitle reads it again on each call.
		add(new JLabel(desc.getActionName()));
	}

	@Override
	public T getDesc() {
		return desc;
	}

	@Override
	public String getHelpUrl() {
		return "";
	}

	@Override
	public String getWindowTitle() {
		return desc.getActionName();
	}

	@Override
	public boolean isInputValid() {
		return true;
	}
}
