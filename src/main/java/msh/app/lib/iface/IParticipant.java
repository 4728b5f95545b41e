/*
 * A participant seen through its type and its email address.
 */
package msh.app.lib.iface;

import msh.app.lib.ParticipantType;

public interface IParticipant {

	ParticipantType getType();

	IEmailAddress getEmailAddress();
}
