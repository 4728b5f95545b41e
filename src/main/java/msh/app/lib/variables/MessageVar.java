/*
 * Variable named Message that looks up the header named by its ARG through
 * MessageHelper.getHeaderValue, whose name match ignores case as the tests show. The content
 * format is not consulted.
 */
package msh.app.lib.variables;

import msh.app.lib.helpers.MessageHelper;
import msh.app.lib.iface.IMessage;
import msh.app.lib.templates.ContentFormat;
import msh.app.lib.variables.iface.AbstractVariable;
import msh.lib.base.iface.IContext;

/**
 * {Message:HEADER}: the value of that header, empty when there is none.
 */
public class MessageVar extends AbstractVariable {

	public MessageVar(IContext context) {
	}

	@Override
	public String getName() {
		return "Message";
	}

	@Override
	public String proceed(IMessage message, ContentFormat format, String variable) {
		// A bare {Message} has a null ARG and yields an empty string without reading the message.
		String value = variable == null ? null : MessageHelper.getHeaderValue(message, variable);
		return value == null ? "" : value;
	}
}
