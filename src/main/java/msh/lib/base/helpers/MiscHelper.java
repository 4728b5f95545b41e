/*
 * Gives a new random UUID in its 36-character text form.
 */
package msh.lib.base.helpers;

import java.util.UUID;

public class MiscHelper {

	public static String getGUID() {
		return UUID.randomUUID().toString();
	}
}
