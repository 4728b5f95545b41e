package msh.lib.base.fs;

import java.io.File;

import msh.lib.base.iface.IContext;
import msh.lib.base.iface.IDeleteFilesRotator;

/**
 * Deletes the files of a directory whose names match the filter and that are older than
 * maxHourOld hours. A limit of 0 or less keeps every file.
 */
public class DeleteFilesRotatorEx implements IDeleteFilesRotator {

	private final String dirPath;
	private String regexFilter = ".*";
	private int maxHourOld = 0;

	public DeleteFilesRotatorEx(IContext context, String dirPath) {
		this.dirPath = dirPath;
	}

	@Override
	public void setRegexFilter(String regex) {
		regexFilter = regex;
	}

	@Override
	public void setMaxHourOld(int hours) {
		maxHourOld = hours;
	}

	@Override
	public void proceed() {
		File[] files = new File(dirPath).listFiles();
		if (maxHourOld <= 0 || files == null) return;
		long oldest = System.currentTimeMillis() - maxHourOld * 3600000L;
		for (File file : files) {
			if (!file.isFile() || !file.getName().matches(regexFilter)) continue;
			if (file.lastModified() >= oldest) continue;
			file.delete();
		}
	}
}
