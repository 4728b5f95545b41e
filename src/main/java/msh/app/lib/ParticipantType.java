package msh.app.lib;

/**
 * Each type is also the name of the MIME header that holds it.
 */
public enum ParticipantType {
	From,
	To,
	Cc
}
