/*
 * Logging by level: info, warning and trace take a format with arguments, infoMultiLine takes raw
 * text, and exception logs a stack trace.
 */
package msh.lib.base.log.iface;

public interface ILogger {

	void info(String format, Object... arguments);

	void infoMultiLine(String multiLine);

	void warning(String format, Object... arguments);

	void exception(Exception ex);

	void trace(String format, Object... arguments);

	void trace(Object object);
}
