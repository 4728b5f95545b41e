/*
 * Builds a panel for an add-disclaimer action description on AbstractPanelNoInput; the constructor
 * passes only the description to the base class and does not keep context or templates.
 */
package msh.app.lib.ui.panel.action;

import msh.app.lib.action.desc.AddDisclaimerActionDesc;
import msh.app.lib.action.iface.IActionDesc;
import msh.app.lib.templates.TemplatesDescCollection;
import msh.app.lib.ui.panel.AbstractPanelNoInput;
import msh.lib.base.iface.IContext;

public class PanelActionAddDisclaimer extends AbstractPanelNoInput<IActionDesc> {

	private static final long serialVersionUID = 1L;

	public PanelActionAddDisclaimer(IContext context, AddDisclaimerActionDesc desc, TemplatesDescCollection templates) {
		super(desc);
	}
}
