/*
 * A logger bound to one file that writes between open and close.
 */
package msh.lib.base.log.iface;

import java.io.IOException;

public interface ILogToFile extends ILogger {

	void open() throws IOException;

	void close();

	String getFilePath();
}
