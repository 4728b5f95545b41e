package msh.app.lib;

import java.util.ArrayList;

import msh.app.lib.iface.IMimeHeader;
import msh.app.lib.iface.IMimeHeaderCollection;

/**
 * Message headers in their order; names compare ignoring case.
 */
public class MimeHeaderCollection extends ArrayList<IMimeHeader> implements IMimeHeaderCollection {

	private static final long serialVersionUID = 1L;

	public MimeHeaderCollection() {
	}

	public MimeHeaderCollection(IMimeHeaderCollection oth) {
		super(oth);
	}

	public void removeByName(String name) {
		removeIf(header -> header.getName().equalsIgnoreCase(name));
	}

	/**
	 * Changes the first header of that name, or adds one.
	 */
	public void setHeaderValue(String name, String value) {
		for (int i = 0; i < size(); i++) {
			if (get(i).getName().equalsIgnoreCase(name)) {
				set(i, new MimeHeader(get(i).getName(), value));
				return;
			}
		}
		add(new MimeHeader(name, value));
	}
}
