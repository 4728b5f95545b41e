/*
 * Serializable signature settings held as lists of plain-text and HTML items, with a clone method.
 */
package msh.app.lib.iface;

import java.io.Serializable;
import java.util.List;

public interface ISignatureSettings extends Serializable {

	void setPlainItems(List<String> items);

	void setHtmlItems(List<String> items);

	List<String> getHtmlItems();

	List<String> getPlainItems();

	ISignatureSettings clone();
}
