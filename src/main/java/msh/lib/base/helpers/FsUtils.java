package msh.lib.base.helpers;

import java.io.File;
import java.util.regex.Matcher;

public class FsUtils {

	public static String combinePath(String dir, String name) {
		return new File(dir, name).getPath();
	}

	/**
	 * Strict keeps only letters, digits, '.', '_' and '-'; otherwise only the characters that a
	 * file name cannot hold are replaced.
	 */
	public static String escapeInvalidCharacters(String name, String replacement, boolean strict) {
		String invalid = strict ? "[^\\p{L}\\p{N}._-]" : "[\\\\/:*?\"<>|\\x00-\\x1F]";
		return name.replaceAll(invalid, Matcher.quoteReplacement(replacement));
	}
}
