/*
 * Anything that exposes an email address as a string value.
 */
package msh.app.lib.iface;

public interface IEmailAddress {

	String getValue();
}
