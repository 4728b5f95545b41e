package msh.lib.base.helpers;

public class StringHelper {

	public static boolean isNullOrEmpty(String text) {
		return text == null || text.isEmpty();
	}

	/**
	 * Null-safe: two nulls are equal.
	 */
	public static boolean equal(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	public static String empty() {
		return "";
	}

	/**
	 * Drops the trailing characters that chars holds, e.g. "a, b, " with ", " gives "a, b".
	 */
	public static String trimRight(String text, String chars) {
		int end = text.length();
		while (end > 0 && chars.indexOf(text.charAt(end - 1)) >= 0)
			end--;
		return text.substring(0, end);
	}
}
