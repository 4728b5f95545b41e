/*
 * A processing-trace type that declares no members of its own.
 */
package msh.app.lib.log;

import msh.app.lib.log.iface.IMessageProcessingTrace;

public class MessageProcessingTrace implements IMessageProcessingTrace {

}
