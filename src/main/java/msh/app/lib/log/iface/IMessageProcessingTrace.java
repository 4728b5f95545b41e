/*
 * Marker interface for a message's processing trace; it declares no methods.
 */
package msh.app.lib.log.iface;

public interface IMessageProcessingTrace {

}
