/*
 * Tests Message edits and MessageHelper reads. A dynamic proxy implements the MTA actions
 * interface and records each call as text, so one test can check both the message's own state and
 * what reached the MTA; other test classes reuse that recorder. Cloning is checked for separate
 * body bytes and headers and for a new id. Participant parsing is checked on display names,
 * comma-separated lists, header-name case and a missing envelope sender.
 */
package msh.app.lib;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import msh.app.lib.action.iface.IMilterMessageActions;
import msh.app.lib.helpers.MessageHelper;
import msh.app.lib.iface.IMessage;
import msh.app.lib.iface.IParticipant;

public class MessageTest {

	/**
	 * The MTA side, recording each call as "name arguments".
	 */
	public static IMilterMessageActions recorder(List<String> calls) {
		return (IMilterMessageActions)Proxy.newProxyInstance(MessageTest.class.getClassLoader(), new Class<?>[] { IMilterMessageActions.class },
				(proxy, method, args) -> {
					// A byte-array first argument (the body) is turned into a String with the
					// platform charset so it can be joined. Every other argument must already be a
					// String, or toArray(new String[0]) throws ArrayStoreException.
					Object[] values = args[0] instanceof byte[] ? new Object[] { new String((byte[])args[0]) } : args;
					calls.add(method.getName() + " " + String.join(" ", Arrays.asList(values).toArray(new String[0])));
					return null;
				});
	}

	static List<String> addresses(List<IParticipant> participants) {
		List<String> result = new ArrayList<>();
		participants.forEach(part -> result.add(part.getEmailAddress().getValue()));
		return result;
	}

	@Test
	void editsShowInMessageAndReachMta() throws Exception {
		List<String> calls = new ArrayList<>();
		Message message = new Message();
		message.addMimeHeader(new MimeHeader("Subject", "Old"));
		message.setMilterActions(recorder(calls));

		message.addHeader("X-Tag", "one");
		// Lower-case "subject" still edits the stored "Subject" header, while the MTA receives the
		// name exactly as passed.
		message.setHeader("subject", "New");
		// Removing "x-tag" also drops "X-Tag", leaving only Subject, which is why the size below
		// is 1.
		message.removeHeader("x-tag");
		// Angle brackets are stripped from the stored addresses and removal ignores case, so only
		// bob remains. The MTA calls keep the raw text.
		message.addEnvelopeRecipient("<bob@example.com>");
		message.addEnvelopeRecipient("carol@example.com");
		message.removeEnvelopeRecipient("Carol@Example.com");
		message.addBodyBytes("gathered".getBytes());
		// After addBodyBytes alone, applyBody sends nothing. After setBodyBytes it sends one
		// replaceBody with the new bytes, so the expected list holds just "replaceBody replaced".
		message.applyBody();
		message.setBodyBytes("replaced".getBytes());
		message.applyBody();

		assertEquals(1, message.getHeaders().size());
		assertEquals("New", MessageHelper.getSubject(message));
		assertEquals(Arrays.asList("bob@example.com"), addresses(message.getEnvelopeParticipants(ParticipantType.To)));
		assertEquals(Arrays.asList("addHeader X-Tag one", "modifyHeader subject New", "removeHeader x-tag", "addRecipient <bob@example.com>",
				"addRecipient carol@example.com", "removeRecipient Carol@Example.com", "replaceBody replaced"), calls);
	}

	@Test
	void cloneIsIndependentWithFreshId() throws Exception {
		Message message = new Message();
		message.setBodyBytes(new byte[] { 1, 2 });
		message.addMimeHeader(new MimeHeader("Subject", "S"));
		IMessage copy = message.clone();

		// The copy has its own body array, so writing 9 into it leaves the original's first byte
		// at 1.
		copy.getBodyBytes()[0] = 9;
		copy.setHeader("Subject", "T");

		assertEquals(1, message.getBodyBytes()[0]);
		assertEquals("S", MessageHelper.getSubject(message));
		assertNotEquals(message.getId(), copy.getId());
	}

	@Test
	void helperReadsHeadersAndParticipants() throws Exception {
		Message message = new Message();
		// A quoted display name must still yield just the address from getMimeParticipants.
		message.addMimeHeader(new MimeHeader("From", "\"Alice A.\" <alice@example.com>"));
		// Upper-case "TO" and a two-address list check case-insensitive header names and splitting
		// on commas.
		message.addMimeHeader(new MimeHeader("TO", "Bob <bob@example.com>, carol@example.com"));
		message.addEnvelopeParticipant(new Participant(ParticipantType.From, new EmailAddress("<env@example.com>")));

		assertEquals("\"Alice A.\" <alice@example.com>", MessageHelper.getHeaderValue(message, "from"));
		assertNull(MessageHelper.getSubject(message));
		assertEquals(Arrays.asList("alice@example.com"), addresses(MessageHelper.getMimeParticipants(message, ParticipantType.From)));
		assertEquals(Arrays.asList("bob@example.com", "carol@example.com"), addresses(MessageHelper.getMimeParticipants(message, ParticipantType.To)));
		assertTrue(MessageHelper.getMimeParticipants(message, ParticipantType.Cc).isEmpty());
		assertEquals("env@example.com", MessageHelper.getEnvelopeSenderEmailAddress(message).getValue());
		// A message with no envelope From gives null rather than an exception.
		assertNull(MessageHelper.getEnvelopeSenderEmailAddress(new Message()));
	}
}
