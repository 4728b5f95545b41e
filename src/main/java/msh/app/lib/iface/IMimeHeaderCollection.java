/*
 * A list of MIME headers that adds no methods of its own.
 */
package msh.app.lib.iface;

import java.util.List;

public interface IMimeHeaderCollection extends List<IMimeHeader> {

}
