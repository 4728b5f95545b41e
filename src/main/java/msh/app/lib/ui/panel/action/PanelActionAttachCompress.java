package msh.app.lib.ui.panel.action;

import msh.app.lib.action.desc.AttachCompressActionDesc;
import msh.app.lib.action.iface.IActionDesc;
import msh.app.lib.ui.panel.AbstractPanelNoInput;
import msh.lib.base.iface.IContext;

/**
 * Builds a panel for an attachment compression action description on AbstractPanelNoInput; only
 * the description reaches the base constructor.
 */
public class PanelActionAttachCompress extends AbstractPanelNoInput<IActionDesc> {

	private static final long serialVersionUID = 1L;

	public PanelActionAttachCompress(IContext context, AttachCompressActionDesc desc) {
		super(desc);
	}
}
