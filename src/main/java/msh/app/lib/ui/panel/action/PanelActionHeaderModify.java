package msh.app.lib.ui.panel.action;

import msh.app.lib.action.desc.HeaderModifyActionDesc;
import msh.app.lib.action.iface.IActionDesc;
import msh.app.lib.ui.panel.AbstractPanelNoInput;
import msh.lib.base.iface.IContext;

/**
 * Builds a panel for a modify-header action description on AbstractPanelNoInput, passing only the
 * description to the base constructor.
 */
public class PanelActionHeaderModify extends AbstractPanelNoInput<IActionDesc> {

	private static final long serialVersionUID = 1L;

	public PanelActionHeaderModify(IContext context, HeaderModifyActionDesc desc) {
		super(desc);
	}
}
