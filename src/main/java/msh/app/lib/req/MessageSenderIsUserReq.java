/*
 * Decides whether the single From address of a message belongs to the directory object whose Id
 * equals the descriptor's id. It reads the address, looks it up in the LDAP cache from the
 * context, and compares the first cached "Id" value with the condition id. A missing sender,
 * address or cache entry, a mismatch, or any exception gives false. On a match the sender address
 * is recorded in the optional multi-recipients map.
 */
package msh.app.lib.req;

import java.util.HashSet;
import java.util.Map;

import msh.app.lib.MultiRecipientsMapDesc;
import msh.app.lib.ParticipantType;
import msh.app.lib.helpers.MessageHelper;
import msh.app.lib.iface.IEmailAddress;
import msh.app.lib.iface.IMessage;
import msh.app.lib.iface.IParticipant;
import msh.app.lib.iface.IParticipantCollection;
import msh.app.lib.ldap.cache.ILdapCache;
import msh.app.lib.req.desc.iface.IMessageSenderIsUserReqDesc;
import msh.app.lib.req.iface.ReqBase;
import msh.lib.base.helpers.StringHelper;
import msh.lib.base.iface.IContext;

public class MessageSenderIsUserReq extends ReqBase<IMessageSenderIsUserReqDesc> {
	
	private IMessage message;
	private IContext context;

	public MessageSenderIsUserReq(IContext context, IMessage message) {
		super(context);
		this.context = context;
		this.message = message;
	}

	@Override
	public boolean proceed(IMessageSenderIsUserReqDesc desc) {
			try {

				info("Sender is user requirement.");

				MultiRecipientsMapDesc multi = context.get(MultiRecipientsMapDesc.class);

				IParticipantCollection mimeParticipants = MessageHelper.getMimeParticipants(message, ParticipantType.From);
				// Exactly one From participant is required; a message with none or with several
				// senders fails at once.
				if (mimeParticipants == null || mimeParticipants.size() != 1) {
					info("No message sender to check (mime).");
					return false;
				}

				IParticipant first = mimeParticipants.getFirst();
				if (first == null) {
					info("No message sender to check (first).");
					return false;
				}
				
				IEmailAddress emailAddress = first.getEmailAddress();
				if (emailAddress == null) {
					info("No message sender to check (email).");
					return false;
				}
					
				String mimeEmail = emailAddress.getValue();
				
				String conditionId = desc.getId();
				
				ILdapCache ldapCache = context.get(ILdapCache.class);
				// A null or empty result means the sender is not a known directory object.
				Map<String, HashSet<String>> objectCache = ldapCache.getObjectByEmail(mimeEmail);
				if(objectCache == null || objectCache.isEmpty()) {
					info("No ldap results found.");
					return false;
				}
					
				// id	
				HashSet<String> loCacheIds = objectCache.get("Id");
				// Only one element of the Id set is compared.
				String loCacheId = loCacheIds.iterator().next();
				info(String.format("Trying to match ids '%s' with '%s'.", conditionId, loCacheId));
				if(StringHelper.equal(conditionId, loCacheId)) {
					info("Match.");
					// Recorded under the sender requirement's descriptor class, so it stays apart
					// from recipient matches.
					if(multi != null)
						multi.put(IMessageSenderIsUserReqDesc.class, mimeEmail);
				} else {
					info("Not match.");
					return false;
				}
				
				// Reached only after a match; every other path returns false earlier.
				return true;
			} catch (Exception ex) {
				// Exceptions are logged and the method falls through to return false.
				exception(ex);
			}
		
			return false;
	}
}
