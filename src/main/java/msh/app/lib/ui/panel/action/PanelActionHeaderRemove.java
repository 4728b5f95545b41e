package msh.app.lib.ui.panel.action;

import msh.app.lib.action.desc.HeaderRemoveActionDesc;
import msh.app.lib.action.iface.IActionDesc;
import msh.app.lib.ui.panel.AbstractPanelNoInput;
import msh.lib.base.iface.IContext;

/**
 * Builds a panel for a remove-header action description on AbstractPanelNoInput, passing only the
 * description to the base constructor.
 */
public class PanelActionHeaderRemove extends AbstractPanelNoInput<IActionDesc> {

	private static final long serialVersionUID = 1L;

	public PanelActionHeaderRemove(IContext context, HeaderRemoveActionDesc desc) {
		super(desc);
	}
}
