/*
 * Edit panel for the subject replace action, holding a regular expression and its replacement
 * text. It is filled from an existing descriptor, and getDesc builds a new descriptor from the
 * current inputs.
 */
package msh.app.lib.ui.panel.action;

import msh.app.lib.action.desc.SubjectReplaceActionDesc;
import msh.app.lib.action.iface.IActionDesc;
import msh.app.lib.ui.panel.AbstractPanelTwoLinesInput;
import msh.lib.base.iface.IContext;

/**
 * replace message subject action
 *
 */
public class PanelActionSubjectReplace extends AbstractPanelTwoLinesInput<IActionDesc> {

	private IContext context;
	
	public PanelActionSubjectReplace(IContext context, SubjectReplaceActionDesc desc) {

		this.context = context;

		super.setDescription("");
		super.setWindowTitle("Replace Message Subject");
		super.setLabelText("Regular expression to match subject:", 'r', "Replace with:", 'e');

		// Pre-fills both inputs from the descriptor, so editing starts from the stored values.
		super.setFirstUserInput(desc.getPattern());
		super.setSecondUserInput(desc.getReplace());

	}

	@Override
	public IActionDesc getDesc() {
		// A fresh descriptor is built on every call; the one passed to the constructor is not
		// changed.
		return new SubjectReplaceActionDesc(
				super.getFirstUserInput(),
				super.getSecondUserInput());
	}

	@Override
	public String getHelpUrl() {
		return "";
	}

	@Override
	protected boolean isSecondUserInputEmptyAllowed() {
		return true; // replace with empty string is ok
	}

	@Override
	protected boolean isSecondUserInputTrimmed() {
		// Not trimmed, so leading and trailing spaces in the replacement are kept in the
		// descriptor.
		return false;
	}

	

	
}
