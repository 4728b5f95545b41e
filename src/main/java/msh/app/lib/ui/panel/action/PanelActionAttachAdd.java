package msh.app.lib.ui.panel.action;

import msh.app.lib.action.desc.AttachAddActionDesc;
import msh.app.lib.action.iface.IActionDesc;
import msh.app.lib.ui.panel.AbstractPanelNoInput;
import msh.lib.base.iface.IContext;

/**
 * Builds a panel for an add-attachment action description on AbstractPanelNoInput; only the
 * description reaches the base constructor.
 */
public class PanelActionAttachAdd extends AbstractPanelNoInput<IActionDesc> {

	private static final long serialVersionUID = 1L;

	public PanelActionAttachAdd(IContext context, AttachAddActionDesc desc) {
		super(desc);
	}
}
