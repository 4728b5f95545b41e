package msh.app.lib.ui.panel.action;

import msh.app.lib.action.desc.AttachRemoveSizeActionDesc;
import msh.app.lib.action.iface.IActionDesc;
import msh.app.lib.ui.panel.AbstractPanelNoInput;
import msh.lib.base.iface.IContext;

/**
 * Builds a panel for a remove-attachment-by-size action description on AbstractPanelNoInput; only
 * the description goes to the base constructor.
 */
public class PanelActionAttachRemoveSize extends AbstractPanelNoInput<IActionDesc> {

	private static final long serialVersionUID = 1L;

	public PanelActionAttachRemoveSize(IContext context, AttachRemoveSizeActionDesc desc) {
		super(desc);
	}
}
