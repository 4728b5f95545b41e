package msh.app.lib.ui.panel.action;

import msh.app.lib.action.desc.AttachStripActionDesc;
import msh.app.lib.action.iface.IActionDesc;
import msh.app.lib.templates.TemplatesDescCollection;
import msh.app.lib.ui.panel.AbstractPanelNoInput;
import msh.lib.base.iface.IContext;

/**
 * Builds a panel for an attachment strip action description on AbstractPanelNoInput; the
 * constructor passes only the description to the base class and does not keep context or
 * templates.
 */
public class PanelActionAttachStrip extends AbstractPanelNoInput<IActionDesc> {

	private static final long serialVersionUID = 1L;

	public PanelActionAttachStrip(IContext context, AttachStripActionDesc desc, TemplatesDescCollection templates) {
		super(desc);
	}
}
