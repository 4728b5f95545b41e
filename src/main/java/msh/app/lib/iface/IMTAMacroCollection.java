/*
 * A list of MTA macros that adds no methods of its own.
 */
package msh.app.lib.iface;

import java.util.List;

public interface IMTAMacroCollection extends List<IMTAMacro> {

}
