package msh.app.lib.ui.panel.action;

import msh.app.lib.action.desc.EnvRecipientRemoveActionDesc;
import msh.app.lib.action.iface.IActionDesc;
import msh.app.lib.ui.panel.AbstractPanelNoInput;
import msh.lib.base.iface.IContext;

/**
 * Builds a panel for a remove-envelope-recipient action description on AbstractPanelNoInput,
 * passing only the description on to the base constructor.
 */
public class PanelActionEnvRecipientRemove extends AbstractPanelNoInput<IActionDesc> {

	private static final long serialVersionUID = 1L;

	public PanelActionEnvRecipientRemove(IContext context, EnvRecipientRemoveActionDesc desc) {
		super(desc);
	}
}
