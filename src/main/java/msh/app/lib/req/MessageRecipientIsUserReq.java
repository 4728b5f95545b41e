/*
 * Decides whether the recipients in one chosen participant field of a message belong to the
 * directory object whose Id equals the descriptor's id. Each address is looked up in the LDAP
 * cache held in the context. The first value of the cached object's "Id" entry is compared with
 * the condition id, and the matches are counted. Matched addresses are recorded in the optional
 * multi-recipients map. The match type then decides between requiring every recipient or at least
 * one. Any exception is logged and gives false.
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
import msh.app.lib.req.desc.iface.IMessageRecipientIsUserReqDesc;
import msh.app.lib.req.iface.ReqBase;
import msh.lib.base.helpers.StringHelper;
import msh.lib.base.iface.IContext;

public class MessageRecipientIsUserReq extends ReqBase<IMessageRecipientIsUserReqDesc> {

	/**
	 * Message whose participants are read on each call to proceed.
	 */
	private IMessage message;
	private IContext context;
	
	public MessageRecipientIsUserReq(IContext context, IMessage message) {
		super(context);
		this.context = context;
		this.message = message;
	}

	@Override
	public boolean proceed(IMessageRecipientIsUserReqDesc desc) {
		try {
			
			info("Recipient is user requirement.");

			// May be null; matches are then only counted and not recorded.
			MultiRecipientsMapDesc multi = context.get(MultiRecipientsMapDesc.class);

			String conditionId = desc.getId();
			ILdapCache ldapCache = context.get(ILdapCache.class);

			ParticipantType searchField = desc.getSearchField();
			info(String.format("Searching in '%s' field.", searchField.toString()));
			// The descriptor chooses which participant field is searched, so the same requirement
			// can test different recipient lists.
			IParticipantCollection recipients = MessageHelper.getMimeParticipants(message, searchField);

			int matchCount = 0;
			for (IParticipant recipient : recipients) {

				IEmailAddress emailAddress = recipient.getEmailAddress();
				// A recipient with no address is skipped but still counts in recipients.size(), so
				// under ALL it alone makes the result false.
				if (emailAddress == null) {
					info("No valid email address.");
					continue;
				}
				String mimeEmail = emailAddress.getValue();

				// A null or empty map means the address is not a known directory object, and it is
				// counted as a non-match.
				Map<String, HashSet<String>> objectCache = ldapCache.getObjectByEmail(mimeEmail);
				if (!(objectCache == null || objectCache.isEmpty())) {

					// Id
					HashSet<String> loCacheIds = objectCache.get("Id");
					// Only one element of the Id set is compared with the condition id.
					String loCacheId = loCacheIds.iterator().next();
					info("Trying to match '%s' with '%s'.", loCacheId, conditionId);
					if (StringHelper.equal(loCacheId, conditionId)) {
						info("Match.");
						matchCount++;
						// Stored under the descriptor interface class, keyed per requirement kind,
						// with the matched address as value.
						if (multi != null)
							multi.put(IMessageRecipientIsUserReqDesc.class, mimeEmail);

					} else {
						info("Not match.");
					}
				} else {
					// just log nothing to do
					info("No ldap results for [%s]", mimeEmail);
				}
				
			}

			switch (desc.getMatchType()) {
			case ALL:{
				// With 3 recipients and 2 matches the result is false (2 != 3). With no recipients
				// it is true, since 0 == 0.
				boolean result = matchCount == recipients.size();
				info(String.format("All recipients %s. Actually matched (%d) Count (%d)", result ? "matched" : "not matched", matchCount, recipients.size()));
				return result;
			}
			// Any match type other than ALL takes this branch and needs at least one match.
			default:
				info(String.format("At least one recipient %s. Actually matched (%d)", matchCount > 0 ? "matched" : "not matched", matchCount));
				return matchCount > 0;
			}

		} catch (Exception ex) {
			// After logging, control falls through to the final return false.
			exception(ex);
		}
		
		return false;
	}

}
