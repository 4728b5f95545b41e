package msh.app.lib.req.desc;

import msh.app.lib.req.desc.iface.IMessageSenderIsUserReqDesc;

/**
 * The sender must be the directory user of this id.
 */
public class MessageSenderIsUserReqDesc implements IMessageSenderIsUserReqDesc {

	private final String id;

	public MessageSenderIsUserReqDesc(String id) {
		this.id = id;
	}

	@Override
	public String getId() {
		return id;
	}
}
