/*
 * Logs the milter component to rotated files named milter-NNNNN.log. Its rotator deletes files
 * that match that name once they are older than the configured number of hours.
 */
package msh.app.milter;

import msh.lib.base.fs.DeleteFilesRotatorEx;
import msh.lib.base.iface.IContext;
import msh.lib.base.iface.IDeleteFilesRotator;
import msh.lib.base.log.RotatorLogger;

public class MilterLogger extends RotatorLogger {

	private int maxHourOld;
	
	public MilterLogger(IContext context, String directoryPath, boolean enabled, int maxHourOld, boolean onlyErrors) {
		super(context, directoryPath);	
		setEnabled(enabled);
		setOnlyErrors(onlyErrors);
		// The field must be set before setMaxHourOld runs, because a rotator built there reads it.
		// A rotator built earlier, during the base constructor, saw zero and gets the real limit
		// through setMaxHourOld.
		this.maxHourOld = maxHourOld;
		setMaxHourOld(maxHourOld);
	}

	@Override
	public String getFileNameWithoutExt() {
		return "milter";
	}

	@Override
	public IDeleteFilesRotator createDeleteFilesRotator() {
		IDeleteFilesRotator rotator = new DeleteFilesRotatorEx(context, dirPath);
		// The pattern matches names such as milter-00042.log, so only this logger's numbered files
		// are candidates for deletion.
		rotator.setRegexFilter(String.format("%s-\\d{5}\\.log", getFileNameWithoutExt()));
		rotator.setMaxHourOld(maxHourOld);
		return rotator;
	}

}
