/*
 * The directory user id, the header field to search, and whether all or any must match.
 */
package msh.app.lib.req.desc.iface;

import msh.app.lib.ParticipantType;
import msh.app.lib.req.desc.MatchType;

public interface IMessageRecipientIsUserReqDesc {

	String getId();

	ParticipantType getSearchField();

	MatchType getMatchType();
}
