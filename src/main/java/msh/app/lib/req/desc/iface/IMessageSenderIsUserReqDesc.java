/*
 * Gives the directory user id that a sender requirement checks against.
 */
package msh.app.lib.req.desc.iface;

public interface IMessageSenderIsUserReqDesc {

	String getId();
}
