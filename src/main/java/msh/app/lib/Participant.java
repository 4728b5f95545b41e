/*
 * Pairs a participant type with an email address. hashCode agrees with equals: it combines the
 * type's hash with the hash of the lower-cased address. Two participants that differ only in
 * address case therefore hash alike, and a HashSet keeps just one of them.
 */
package msh.app.lib;

import msh.app.lib.iface.IEmailAddress;
import msh.app.lib.iface.IParticipant;

/**
 * Equal to another participant of the same type and address, the address ignoring case.
 */
public class Participant implements IParticipant {

	private final ParticipantType type;
	private final EmailAddress emailAddress;

	public Participant(ParticipantType type, EmailAddress emailAddress) {
		this.type = type;
		this.emailAddress = emailAddress;
	}

	@Override
	public ParticipantType getType() {
		return type;
	}

	@Override
	public IEmailAddress getEmailAddress() {
		return emailAddress;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Participant)) return false;
		Participant oth = (Participant)obj;
		// Only another Participant can be equal; an IParticipant of another class with the same
		// type and address is not.
		return type == oth.type && emailAddress.getValue().equalsIgnoreCase(oth.emailAddress.getValue());
	}

	@Override
	public int hashCode() {
		return type.hashCode() * 31 + emailAddress.getValue().toLowerCase().hashCode();
	}
}
