/*
 * Marker interface for a message's attachments; it declares no methods.
 */
package msh.app.lib.iface;

public interface IAttachmentCollection {

}
