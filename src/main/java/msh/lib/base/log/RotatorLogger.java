/*
 * Base file logger that writes through an ILogToFile into numbered files named name-NNNNN.log in
 * one directory. The constructor creates the directory, or else resumes the highest number found
 * there. Every log call first passes through checkOutputValid, which opens the file lazily,
 * reopens it if it was deleted, and rolls over to the next number at 5 MiB. After each rollover a
 * rotator built by the subclass prunes old files. info and trace output is dropped when onlyErrors
 * is set, and all output is dropped while disabled or when opening fails.
 */
package msh.lib.base.log;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import msh.lib.base.helpers.FsUtils;
import msh.lib.base.iface.IContext;
import msh.lib.base.iface.IDeleteFilesRotator;
import msh.lib.base.log.iface.IFileLogger;
import msh.lib.base.log.iface.ILogToFile;

public abstract class RotatorLogger implements IFileLogger {

	protected final IContext context;
	private ILogToFile logger = null;
	private IDeleteFilesRotator rotator = null;
	protected String dirPath;
	/**
	 * This is the number of the file being written. It is incremented just before each rollover.
	 */
	private int lastLogNumber = 0;
	private boolean enabled = true;
	private boolean onlyErrors = false;
	
	public RotatorLogger(IContext context, String directoryPath) {
		this.context = context;
		this.dirPath = directoryPath;
		// This runs inside the constructor, before a subclass has set its own fields: a subclass
		// passes its age limit on afterwards through setMaxHourOld.
		checkDirValid();
	}

	public abstract IDeleteFilesRotator createDeleteFilesRotator();
	
	public void setEnabled(boolean diagnosticsEnabled) {
		enabled = diagnosticsEnabled;
	}

	/**
	 * Sets the rotator's age limit and prunes old files by it.
	 */
	public void setMaxHourOld(int value) {
		getDeleteFilesRotator().setMaxHourOld(value);
		getDeleteFilesRotator().proceed();
	}

	private IDeleteFilesRotator getDeleteFilesRotator()
	{
		// The rotator is created once, on first use, through the subclass factory. That first use
		// can happen inside the base constructor.
		if (rotator == null)
			rotator = createDeleteFilesRotator();
		return rotator;
	}
	
	private void checkDirValid() {
		File dir = new File(dirPath);
		if (!dir.exists()) { // not exists? create and return
			dir.mkdirs();
			return;
		}
		File[] files = dir.listFiles();
		// With an empty directory the number stays 0, so the first file is name-00000.log.
		if (files.length == 0) return;
		lastLogNumber = getLastLogNumber(files);
		
		getDeleteFilesRotator().proceed();
	}

	private int getLastLogNumber(File[] files) {
		int result = 0;
		// Only the first name after a reverse sort is examined. Zero-padding makes it the highest
		// number when all names share the prefix; if it does not match, the result is 0.
		Arrays.sort(files, Collections.reverseOrder());
		String fileName = files[0].getName();
		if (!fileName.isEmpty()) {
			// The lookarounds keep only the five digits, so milter-00042.log yields 42.
			String regex = String.format("(?<=%s-)\\d{5}(?=\\.log)", 
				this.getFileNameWithoutExt());
			Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
			Matcher matcher = pattern.matcher(fileName);
			if (matcher.find()) {
				String match = matcher.group();
				result = Integer.parseInt(match);
				// A number at 99999 restarts from 0, so the next rollover writes name-00001.log.
				if (result >= 99999)
					result = 0;
			}
		}
		return result;
	}

	@Override
	public void info(String format, Object...arguments) {
		if (onlyErrors) return;
		if (!checkOutputValid()) return;
		logger.info(format, arguments);
	}

	@Override
	public void infoMultiLine(String multiLine) {
		if (onlyErrors) return;
		if (!checkOutputValid()) return;
		logger.infoMultiLine(multiLine);
	}

	private boolean checkOutputValid()
	{
		try 
		{
			if (!enabled) return false; // logger disabled
			
			if (logger==null) {
				// This opens the file for lastLogNumber, so logging continues in the highest
				// existing file instead of starting a new one.
				logger = new LogToFile(context, getLastFilePath());
				logger.open();
			}
			
			// safety call, in case someone deleted file and logger
			// object still open... will keep open handler to deleted
			// file and will never log anything to any file if not done
			// here				
			File loggerFile = new File(logger.getFilePath());
			if (!loggerFile.exists()) {
				logger.close();
				logger.open();
			}
			
			// The limit is 10*1024*1024/2 = 5,242,880 bytes. Once reached, the file is closed, the
			// next numbered file is opened, and old files are pruned.
			if (loggerFile.length() >= (10*1024*1024 / 2)) {
				logger.close();
				logger = new LogToFile(context, getNewFilePath());
				logger.open();
						
				getDeleteFilesRotator().proceed();
			}
			return true;
		}
		catch (IOException e)
		{
			return false;	
		}
	}

	@Override
	public void warning(String format, Object... arguments) {
		// Warnings and exceptions ignore onlyErrors and are written whenever output is available.
		if (!checkOutputValid()) return;
		logger.warning(format, arguments);
	}

	@Override
	public void exception(Exception ex) {
		if (!checkOutputValid()) return;
		logger.exception(ex);
	}

	@Override
	public void trace(String format, Object... arguments) {
		if (onlyErrors) return;
		if (!checkOutputValid()) return;
		logger.trace(format, arguments);
	}

	@Override
	public void trace(Object object) {
		if (onlyErrors) return;
		// A null object returns before any file is opened.
		if (object==null) return;
		if (!checkOutputValid()) return;
		logger.trace(object);
	}
	
	private String getNewFilePath() {
		String fileName = String.format("%s-%05d.log", 
			this.getFileNameWithoutExt(), ++lastLogNumber);
		return FsUtils.combinePath(dirPath, fileName);
	}
	
	private String getLastFilePath() {
		String fileName = String.format("%s-%05d.log", 
			this.getFileNameWithoutExt(), lastLogNumber);
		return FsUtils.combinePath(dirPath, fileName);
	}
	
	public void close() {
		// Nothing was opened if no message has been logged yet.
		if (logger==null) return;
		logger.close();
	}

	public void setOnlyErrors(boolean onlyErrors) {
		this.onlyErrors = onlyErrors;
	}
}
