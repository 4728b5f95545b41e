package msh.app.lib.ui.panel.action;

import msh.app.lib.action.desc.BlockMessageActionDesc;
import msh.app.lib.action.iface.IActionDesc;
import msh.app.lib.ui.panel.AbstractPanelNoInput;
import msh.lib.base.iface.IContext;

/**
 * Builds a panel for a block-message action description on AbstractPanelNoInput, passing only the
 * description to the base constructor.
 */
public class PanelActionBlockMessage extends AbstractPanelNoInput<IActionDesc> {

	private static final long serialVersionUID = 1L;

	public PanelActionBlockMessage(IContext context, BlockMessageActionDesc desc) {
		super(desc);
	}
}
