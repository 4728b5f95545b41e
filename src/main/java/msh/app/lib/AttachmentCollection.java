/*
 * An empty IAttachmentCollection that declares no members of its own.
 */
package msh.app.lib;

import msh.app.lib.iface.IAttachmentCollection;

public class AttachmentCollection implements IAttachmentCollection {

}
