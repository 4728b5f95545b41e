package msh.app.lib.ui.panel.action;

import msh.app.lib.action.desc.EnvRecipientAddActionDesc;
import msh.app.lib.action.iface.IActionDesc;
import msh.app.lib.ui.panel.AbstractPanelNoInput;
import msh.lib.base.iface.IContext;

/**
 * Builds a panel for an add-envelope-recipient action description on AbstractPanelNoInput, passing
 * only the description to the base constructor.
 */
public class PanelActionEnvRecipientAdd extends AbstractPanelNoInput<IActionDesc> {

	private static final long serialVersionUID = 1L;

	public PanelActionEnvRecipientAdd(IContext context, EnvRecipientAddActionDesc desc) {
		super(desc);
	}
}
