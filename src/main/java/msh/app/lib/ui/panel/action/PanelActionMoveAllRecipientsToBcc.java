package msh.app.lib.ui.panel.action;

import msh.app.lib.action.desc.MoveAllRecipientsToBccActionDesc;
import msh.app.lib.action.iface.IActionDesc;
import msh.app.lib.ui.panel.AbstractPanelNoInput;
import msh.lib.base.iface.IContext;

/**
 * Builds a panel for a move-all-recipients-to-Bcc action description on AbstractPanelNoInput,
 * passing only the description to the base constructor.
 */
public class PanelActionMoveAllRecipientsToBcc extends AbstractPanelNoInput<IActionDesc> {

	private static final long serialVersionUID = 1L;

	public PanelActionMoveAllRecipientsToBcc(IContext context, MoveAllRecipientsToBccActionDesc desc) {
		super(desc);
	}
}
