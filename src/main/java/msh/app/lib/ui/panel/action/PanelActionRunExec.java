package msh.app.lib.ui.panel.action;

import msh.app.lib.action.desc.RunExecActionDesc;
import msh.app.lib.action.iface.IActionDesc;
import msh.app.lib.ui.panel.AbstractPanelNoInput;
import msh.lib.base.iface.IContext;

/**
 * Builds a panel for a run-exec action description on AbstractPanelNoInput; only the description
 * reaches the base constructor.
 */
public class PanelActionRunExec extends AbstractPanelNoInput<IActionDesc> {

	private static final long serialVersionUID = 1L;

	public PanelActionRunExec(IContext context, RunExecActionDesc desc) {
		super(desc);
	}
}
