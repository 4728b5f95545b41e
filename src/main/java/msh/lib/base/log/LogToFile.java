/*
 * Writes log lines to a file opened for appending as UTF-8. open must be called first: before it,
 * and after close, every write is dropped because writer is null. All levels funnel into the
 * synchronized write, so lines from several threads do not interleave.
 */
package msh.lib.base.log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import msh.lib.base.iface.IContext;
import msh.lib.base.log.iface.ILogToFile;

/**
 * Appends time-stamped lines with their level to one file. A text is formatted only when
 * arguments are given, so a logged text may hold '%'.
 */
public class LogToFile implements ILogToFile {

	private final String filePath;
	private PrintWriter writer = null;

	public LogToFile(IContext context, String filePath) {
		this.filePath = filePath;
	}

	@Override
	public void open() throws IOException {
		// Append mode keeps earlier log contents, and the PrintWriter's autoflush pushes out each
		// println as it is written.
		writer = new PrintWriter(new OutputStreamWriter(new FileOutputStream(filePath, true), StandardCharsets.UTF_8), true);
	}

	@Override
	public void close() {
		if (writer == null) return;
		writer.close();
		writer = null;
	}

	@Override
	public String getFilePath() {
		return filePath;
	}

	@Override
	public void info(String format, Object... arguments) {
		write("INFO", format, arguments);
	}

	@Override
	public void infoMultiLine(String multiLine) {
		// Splits on LF or CRLF so each line gets its own time stamp and level. Trailing newlines
		// add no empty entries because split drops trailing empty strings.
		for (String line : multiLine.split("\\r?\\n"))
			write("INFO", line);
	}

	@Override
	public void warning(String format, Object... arguments) {
		write("WARNING", format, arguments);
	}

	@Override
	public void exception(Exception ex) {
		StringWriter text = new StringWriter();
		ex.printStackTrace(new PrintWriter(text));
		// trim drops the stack trace's final line break, since println adds its own.
		write("EXCEPTION", text.toString().trim());
	}

	@Override
	public void trace(String format, Object... arguments) {
		write("TRACE", format, arguments);
	}

	@Override
	public void trace(Object object) {
		// String.valueOf turns null into "null", and no arguments are passed, so the text is never
		// formatted.
		write("TRACE", String.valueOf(object));
	}

	private synchronized void write(String level, String format, Object... arguments) {
		if (writer == null) return;
		String text = arguments.length == 0 ? format : String.format(format, arguments);
		// Each line is the time stamp to milliseconds, then the level in brackets, then the text.
		writer.println(String.format("%s [%s] %s", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()), level, text));
	}
}
