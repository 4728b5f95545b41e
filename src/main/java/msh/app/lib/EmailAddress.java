package msh.app.lib;

import msh.app.lib.iface.IEmailAddress;

public class EmailAddress implements IEmailAddress {

	private final String value;

	public EmailAddress(String value) {
		this.value = normalize(value);
	}

	/**
	 * Trimmed, with its angle brackets dropped: " <a@b.c> " gives "a@b.c".
	 */
	public static String normalize(String address) {
		return address.trim().replace("<", "").replace(">", "").trim();
	}

	@Override
	public String getValue() {
		return value;
	}
}
