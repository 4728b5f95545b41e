package msh.app.lib.ui.panel.action;

import msh.app.lib.action.desc.AttachRemoveNameActionDesc;
import msh.app.lib.action.iface.IActionDesc;
import msh.app.lib.ui.panel.AbstractPanelNoInput;
import msh.lib.base.iface.IContext;

/**
 * Builds a panel for a remove-attachment-by-name action description on AbstractPanelNoInput; only
 * the description goes to the base constructor.
 */
public class PanelActionAttachRemoveName extends AbstractPanelNoInput<IActionDesc> {

	private static final long serialVersionUID = 1L;

	public PanelActionAttachRemoveName(IContext context, AttachRemoveNameActionDesc desc) {
		super(desc);
	}
}
