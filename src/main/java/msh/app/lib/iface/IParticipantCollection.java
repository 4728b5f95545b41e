/*
 * A list of participants with a first-element accessor added.
 */
package msh.app.lib.iface;

import java.util.List;

public interface IParticipantCollection extends List<IParticipant> {

	/**
	 * Null when empty.
	 */
	IParticipant getFirst();
}
