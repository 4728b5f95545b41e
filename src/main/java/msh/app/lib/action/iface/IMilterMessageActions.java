package msh.app.lib.action.iface;

/**
 * The MTA side of a message: the milter that talks to the MTA hands it in through
 * Message.setMilterActions.
 */
public interface IMilterMessageActions {

	void addRecipient(String address) throws Exception;

	void removeRecipient(String address) throws Exception;

	void addHeader(String name, String value) throws Exception;

	void modifyHeader(String name, String value) throws Exception;

	void removeHeader(String name) throws Exception;

	void replaceBody(byte[] body) throws Exception;
}
