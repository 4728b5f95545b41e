package msh.app.lib.variables.iface;

import msh.app.lib.iface.IMessage;
import msh.app.lib.templates.ContentFormat;

/**
 * A template variable, written {NAME} or {NAME:ARG}.
 */
public abstract class AbstractVariable {

	public abstract String getName();

	/**
	 * variable is the ARG, or null when none is written.
	 */
	public abstract String proceed(IMessage message, ContentFormat format, String variable);
}
