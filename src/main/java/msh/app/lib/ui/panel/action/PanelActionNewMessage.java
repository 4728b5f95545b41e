package msh.app.lib.ui.panel.action;

import msh.app.lib.action.desc.NewMessageActionDesc;
import msh.app.lib.action.iface.IActionDesc;
import msh.app.lib.templates.TemplatesDescCollection;
import msh.app.lib.ui.panel.AbstractPanelNoInput;
import msh.lib.base.iface.IContext;

/**
 * Builds a panel for a new-message action description on AbstractPanelNoInput; the constructor
 * passes only the description to the base class and keeps neither context nor templates.
 */
public class PanelActionNewMessage extends AbstractPanelNoInput<IActionDesc> {

	private static final long serialVersionUID = 1L;

	public PanelActionNewMessage(IContext context, NewMessageActionDesc desc, TemplatesDescCollection templates) {
		super(desc);
	}
}
