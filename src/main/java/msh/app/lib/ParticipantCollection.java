/*
 * A list of participants in insertion order, with a null-safe first element and removal by
 * address.
 */
package msh.app.lib;

import java.util.ArrayList;

import msh.app.lib.iface.IParticipant;
import msh.app.lib.iface.IParticipantCollection;

public class ParticipantCollection extends ArrayList<IParticipant> implements IParticipantCollection {

	private static final long serialVersionUID = 1L;

	public ParticipantCollection() {
	}

	public ParticipantCollection(IParticipantCollection oth) {
		super(oth);
	}

	@Override
	public IParticipant getFirst() {
		// Returns null instead of throwing when the list is empty.
		return isEmpty() ? null : get(0);
	}

	/**
	 * Removes every participant of that address, whatever its type; the address ignores case.
	 */
	public void removeByEmail(String address) {
		String email = EmailAddress.normalize(address);
		removeIf(part -> part.getEmailAddress().getValue().equalsIgnoreCase(email));
	}
}
