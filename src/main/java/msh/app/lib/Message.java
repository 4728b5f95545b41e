/*
 * Holds one mail message in memory for milter processing: headers, envelope participants, MTA
 * macros, body bytes, attachments, handler status and a processing trace. Methods that change
 * headers or recipients update the local collection first and then repeat the change on the MTA
 * through the IMilterMessageActions set by setMilterActions; with no actions set, changes stay
 * local. Body changes work differently: setBodyBytes only marks the body modified, and applyBody
 * later sends the whole body to the MTA. Getters replace a null collection or body with an empty
 * one before returning it.
 */
package msh.app.lib;

import msh.app.lib.action.iface.IMilterMessageActions;
import msh.app.lib.iface.IAttachmentCollection;
import msh.app.lib.iface.IMTAMacro;
import msh.app.lib.iface.IMTAMacroCollection;
import msh.app.lib.iface.IMessage;
import msh.app.lib.iface.IMilterHandlerStatus;
import msh.app.lib.iface.IMimeHeader;
import msh.app.lib.iface.IMimeHeaderCollection;
import msh.app.lib.iface.IParticipant;
import msh.app.lib.iface.IParticipantCollection;
import msh.app.lib.log.MessageProcessingTrace;
import msh.app.lib.log.iface.IMessageProcessingTrace;
import msh.lib.base.helpers.MiscHelper;

public class Message implements IMessage
{
	private IAttachmentCollection attachments = new AttachmentCollection();
	private byte[] body = new byte[0];
	private ParticipantCollection envelopeParticipants = new ParticipantCollection();
	private IMilterHandlerStatus handlerStatus = MilterHandlerStatus.CONTINUE;
	private MimeHeaderCollection headers = new MimeHeaderCollection();
	/**
	 * Each instance gets a new GUID at construction; setId can replace it.
	 */
	private String id = MiscHelper.getGUID();
	/**
	 * Only setBodyBytes sets this flag; a body built with addBodyBytes leaves it false, so
	 * applyBody does not send it.
	 */
	private boolean isBodyModified = false;
	private MTAMacroCollection macros = new MTAMacroCollection();
	/**
	 * While null, every mutator skips its MTA call and only the local state changes.
	 */
	private IMilterMessageActions milterActions = null;
	/**
	 * Never derived from the body; it holds whatever setSize or the copy constructor stored.
	 */
	private long size = 0;
	private IMessageProcessingTrace processingTrace = new MessageProcessingTrace();
	
	public Message()
	{
		
	}
	
	/**
	 * Headers, macros and participants are copied into new collections through their copy
	 * constructors, so changing the clone's collections leaves the source's collections unchanged.
	 */
	public Message(IMessage oth) throws CloneNotSupportedException {
		headers = new MimeHeaderCollection(oth.getHeaders());
		macros = new MTAMacroCollection(oth.getMTAMacros());
		envelopeParticipants = new ParticipantCollection(oth.getEnvelopeParticipants());
		handlerStatus = oth.getMilterHandlerStatus();
		size = oth.getSize();
		// The body array is copied. Id, attachments, MTA actions, the body-modified flag and the
		// trace are not copied, so a clone gets a fresh id and no MTA link.
		body = oth.getBodyBytes().clone();
	}
	
	public void addBodyBytes(byte[] bytes) 
	{
		// A null or empty chunk leaves the body unchanged.
		if(bytes == null || bytes.length == 0) return;
		
		// Appends by building a new array, e.g. a 10-byte body plus a 4-byte chunk gives 14 bytes:
		// old bytes at 0..9, new at 10..13. Each call copies the whole body.
		byte[] result = new byte[body.length + bytes.length];
		System.arraycopy(body, 0, result, 0, body.length);
		System.arraycopy(bytes, 0, result, body.length, bytes.length);
		
		this.body = result;
		
	}
	
	public void addEnvelopeParticipant(IParticipant part)
	{
		if(part == null) return;
		// A participant already in the collection, by the collection's contains check, is not
		// added twice.
		if(envelopeParticipants.contains(part)) return;
		
		envelopeParticipants.add(part);
	}
	
	@Override
	public void addEnvelopeRecipient(String address) throws Exception 
	{
		// add to internal structure...
		Participant p = new Participant(ParticipantType.To, new EmailAddress(address));
		// The local record is updated before the MTA call, so if addRecipient throws, the
		// recipient is still in the local collection.
		addEnvelopeParticipant(p);
		
		// perform action on MTA
		if(milterActions != null) milterActions.addRecipient(address);
		
	}
	
	@Override
	public void addHeader(String name, String value) throws Exception {
		addMimeHeader(new MimeHeader(name, value));
		// As with recipients, the header is added locally even when the MTA call then throws;
		// addMimeHeader does not check for an existing header of the same name.
		if(milterActions != null) milterActions.addHeader(name, value);
	}
	
	public void addMimeHeader(IMimeHeader header)
	{
		if(header == null) return;
		headers.add(header);
	}
	

	public void addMTAMacro(IMTAMacro macro) 
	{
		if(macro == null) return;
		macros.add(macro);
	}

	@Override
	public void applyBody() throws Exception
	{
		// With no MTA link, and also when the body was never set via setBodyBytes, nothing is
		// sent.
		if(milterActions == null) return;
		if(isBodyModified) milterActions.replaceBody(body);
	}
	
	@Override
	public IMessage clone() throws CloneNotSupportedException {
		return new Message(this);
	}
	
	@Override
	public IAttachmentCollection getAttachmentCollection() {
		if(attachments == null) attachments = new AttachmentCollection();
		return attachments;
	}
	
	@Override
	public byte[] getBodyBytes() {
		if(body == null) body = new byte[0];
		return body;
	}

	@Override
	public IParticipantCollection getEnvelopeParticipants() {

		if(envelopeParticipants == null) envelopeParticipants = new ParticipantCollection();
		return envelopeParticipants;
		
	}

	@Override
	public IParticipantCollection getEnvelopeParticipants(ParticipantType partType) {
		
		// When the collection is null, the new empty field itself is returned; otherwise the
		// result is a new filtered collection, so adding to it does not change the message.
		if(envelopeParticipants == null) {
			envelopeParticipants = new ParticipantCollection();
			return envelopeParticipants;
		} else {
			
			IParticipantCollection result = new ParticipantCollection();
			for(IParticipant part : envelopeParticipants)
			{
				// Types are compared with !=, that is by identity.
				if(part.getType() != partType) continue;
				result.add(part);
			}
			return result;

		}

	}

	@Override
	public IMimeHeaderCollection getHeaders() {
		if(headers == null) headers = new MimeHeaderCollection();
		return headers;
	}

	@Override
	public String getId() {
		return id;
	}
	
	@Override 
	public IMilterHandlerStatus getMilterHandlerStatus() {
		return handlerStatus;
	}

	@Override
	public IMTAMacroCollection getMTAMacros() {
		if(macros == null) macros = new MTAMacroCollection();
		return macros;
	}

	@Override
	public long getSize() {
		return size;
	}
	
	/**
	 * Local removal matches by email address; the MTA call happens afterwards and may throw after
	 * the local change.
	 */
	@Override
	public void removeEnvelopeRecipient(String address) throws Exception {
		// remove from internal structure
		envelopeParticipants.removeByEmail(address);
		
		// perform action on MTA
		if(milterActions != null) milterActions.removeRecipient(address);
		
	}
	
	@Override
	public void removeHeader(String name) throws Exception {
		headers.removeByName(name);
		
		if(milterActions != null) milterActions.removeHeader(name);
	}
	
	public void setAttachmentCollection(IAttachmentCollection collection) {
		attachments = collection;
	}
	
	@Override
	public void setBodyBytes(byte[] bytes) {
		// The caller's array is stored without copying, so later writes to it change the body.
		body = bytes;
		isBodyModified = true;
	}
	
	@Override
	public void setHeader(String name, String value) {
		headers.setHeaderValue(name, value);
		if(milterActions == null) return;
		// Any exception from modifyHeader is discarded: the local value stays changed and the
		// caller is not told the MTA change failed.
		try {
			milterActions.modifyHeader(name, value);
		} catch(Exception ex) {
		}
	}

	public void setId(String val) 
	{
		id = val;
	}
	
	/**
	 * Changes made before this call are not replayed to the MTA.
	 */
	public void setMilterActions(IMilterMessageActions actions) 
	{
		milterActions = actions;
	}
	
	@Override
	public void setMilterHandlerStatus(IMilterHandlerStatus status) {
		handlerStatus = status;
	}
	
	public void setSize(long val) {
		size = val;
	}

	@Override
	public IMessageProcessingTrace getProcessingTrace()
	{
		// A new trace is made for each instance; clones do not share it.
		return processingTrace;
	}


}
