package msh.app.lib.ui.panel.action;

import msh.app.lib.action.desc.AttachRemoveTypeActionDesc;
import msh.app.lib.action.iface.IActionDesc;
import msh.app.lib.ui.panel.AbstractPanelNoInput;
import msh.lib.base.iface.IContext;

/**
 * Builds a panel for a remove-attachment-by-type action description on AbstractPanelNoInput; only
 * the description goes to the base constructor.
 */
public class PanelActionAttachRemoveType extends AbstractPanelNoInput<IActionDesc> {

	private static final long serialVersionUID = 1L;

	public PanelActionAttachRemoveType(IContext context, AttachRemoveTypeActionDesc desc) {
		super(desc);
	}
}
