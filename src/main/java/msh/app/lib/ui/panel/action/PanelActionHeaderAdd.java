package msh.app.lib.ui.panel.action;

import msh.app.lib.action.desc.HeaderAddActionDesc;
import msh.app.lib.action.iface.IActionDesc;
import msh.app.lib.ui.panel.AbstractPanelNoInput;
import msh.lib.base.iface.IContext;

/**
 * Builds a panel for an add-header action description on AbstractPanelNoInput; only the
 * description reaches the base constructor.
 */
public class PanelActionHeaderAdd extends AbstractPanelNoInput<IActionDesc> {

	private static final long serialVersionUID = 1L;

	public PanelActionHeaderAdd(IContext context, HeaderAddActionDesc desc) {
		super(desc);
	}
}
