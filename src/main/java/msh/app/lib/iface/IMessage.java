/*
 * The message contract that helpers and actions work on: headers, envelope participants, body
 * bytes, MTA macros, size, id and handler status. Its add, remove, header and applyBody methods
 * declare Exception, so callers must handle failures there.
 */
package msh.app.lib.iface;

import msh.app.lib.ParticipantType;
import msh.app.lib.log.iface.IMessageProcessingTrace;

/**
 * A mail message as the milter builds it; its edits are passed on to the MTA.
 */
public interface IMessage {

	void addEnvelopeRecipient(String address) throws Exception;

	void addHeader(String name, String value) throws Exception;

	void applyBody() throws Exception;

	IMessage clone() throws CloneNotSupportedException;

	IAttachmentCollection getAttachmentCollection();

	byte[] getBodyBytes();

	IParticipantCollection getEnvelopeParticipants();

	/**
	 * MessageHelper calls getFirst on the result, so it relies on getting a collection, possibly
	 * empty, rather than null.
	 */
	IParticipantCollection getEnvelopeParticipants(ParticipantType partType);

	IMimeHeaderCollection getHeaders();

	String getId();

	IMilterHandlerStatus getMilterHandlerStatus();

	IMTAMacroCollection getMTAMacros();

	long getSize();

	void removeEnvelopeRecipient(String address) throws Exception;

	void removeHeader(String name) throws Exception;

	void setBodyBytes(byte[] bytes);

	void setHeader(String name, String value);

	void setMilterHandlerStatus(IMilterHandlerStatus status);

	IMessageProcessingTrace getProcessingTrace();
}
