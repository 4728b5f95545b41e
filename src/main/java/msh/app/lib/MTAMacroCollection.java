/*
 * A plain ArrayList of MTA macros behind the IMTAMacroCollection interface.
 */
package msh.app.lib;

import java.util.ArrayList;

import msh.app.lib.iface.IMTAMacro;
import msh.app.lib.iface.IMTAMacroCollection;

public class MTAMacroCollection extends ArrayList<IMTAMacro> implements IMTAMacroCollection {

	private static final long serialVersionUID = 1L;

	public MTAMacroCollection() {
	}

	/**
	 * Copies the other collection's elements, in its order, into a new list; the macros themselves
	 * are shared.
	 */
	public MTAMacroCollection(IMTAMacroCollection oth) {
		super(oth);
	}
}
