package msh.app.lib.req.desc;

import msh.app.lib.ParticipantType;
import msh.app.lib.req.desc.iface.IMessageRecipientIsUserReqDesc;

/**
 * All or any of the recipients in the search field must be the directory user of this id.
 */
public class MessageRecipientIsUserReqDesc implements IMessageRecipientIsUserReqDesc {

	private final String id;
	private final ParticipantType searchField;
	private final MatchType matchType;

	public MessageRecipientIsUserReqDesc(String id, ParticipantType searchField, MatchType matchType) {
		this.id = id;
		this.searchField = searchField;
		this.matchType = matchType;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public ParticipantType getSearchField() {
		return searchField;
	}

	@Override
	public MatchType getMatchType() {
		return matchType;
	}
}
