/*
 * Holds a header name and value, both final, unchecked and untrimmed, so null or blank parts are
 * kept as given.
 */
package msh.app.lib;

import msh.app.lib.iface.IMimeHeader;

public class MimeHeader implements IMimeHeader {

	private final String name;
	private final String value;

	public MimeHeader(String name, String value) {
		this.name = name;
		this.value = value;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getValue() {
		return value;
	}
}
