package msh.app.lib.ui.panel.action;

import msh.app.lib.action.desc.AttachSaveActionDesc;
import msh.app.lib.action.iface.IActionDesc;
import msh.app.lib.ui.panel.AbstractPanelNoInput;
import msh.lib.base.iface.IContext;

/**
 * Builds a panel for a save-attachments action description on AbstractPanelNoInput; only the
 * description reaches the base constructor.
 */
public class PanelActionAttachSave extends AbstractPanelNoInput<IActionDesc> {

	private static final long serialVersionUID = 1L;

	public PanelActionAttachSave(IContext context, AttachSaveActionDesc desc) {
		super(desc);
	}
}
