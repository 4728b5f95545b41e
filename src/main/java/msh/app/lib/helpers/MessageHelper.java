/*
 * Static lookups over a message's headers and envelope. Every header read goes through
 * getHeaderValue, which scans the headers in order and takes the first whose name matches,
 * ignoring case. The subject and the MIME participant lists are built on it. Each parsed address
 * is normalized through EmailAddress.
 */
package msh.app.lib.helpers;

import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;

import msh.app.lib.EmailAddress;
import msh.app.lib.Participant;
import msh.app.lib.ParticipantCollection;
import msh.app.lib.ParticipantType;
import msh.app.lib.iface.IEmailAddress;
import msh.app.lib.iface.IMessage;
import msh.app.lib.iface.IMimeHeader;
import msh.app.lib.iface.IParticipant;
import msh.app.lib.iface.IParticipantCollection;

public class MessageHelper {

	/**
	 * The value of the first header of that name, or null.
	 */
	public static String getHeaderValue(IMessage message, String name) {
		for (IMimeHeader header : message.getHeaders()) {
			if (header.getName().equalsIgnoreCase(name)) return header.getValue();
		}
		return null;
	}

	public static String getSubject(IMessage message) {
		return getHeaderValue(message, "Subject");
	}

	/**
	 * The addresses of the header that the type names; empty when the header is missing.
	 */
	public static IParticipantCollection getMimeParticipants(IMessage message, ParticipantType type) throws AddressException {
		IParticipantCollection result = new ParticipantCollection();
		String value = getHeaderValue(message, type.name());
		if (value == null) return result;
		// Non-strict parsing accepts looser address lists; a value it still can't parse throws
		// AddressException to the caller.
		for (InternetAddress address : InternetAddress.parseHeader(value, false)) {
			result.add(new Participant(type, new EmailAddress(address.getAddress())));
		}
		return result;
	}

	public static IEmailAddress getEnvelopeSenderEmailAddress(IMessage message) {
		// The first envelope From participant; null when the envelope holds none.
		IParticipant sender = message.getEnvelopeParticipants(ParticipantType.From).getFirst();
		return sender == null ? null : sender.getEmailAddress();
	}
}
