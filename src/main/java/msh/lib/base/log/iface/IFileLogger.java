/*
 * A logger that can also report its file name without the extension.
 */
package msh.lib.base.log.iface;

public interface IFileLogger extends ILogger {

	String getFileNameWithoutExt();
}
