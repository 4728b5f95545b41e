/*
 * A header as a name and value, read-only through this interface.
 */
package msh.app.lib.iface;

public interface IMimeHeader {

	String getName();

	String getValue();
}
