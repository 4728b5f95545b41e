package msh.app.lib.xml.iface;

import msh.app.lib.action.iface.IActionDesc;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Maps one kind of action description to and from its XML element.
 */
public interface IActionDescXml {

	String getNodeName();

	IActionDesc parse(Element el);

	Element createElement(Document doc, IActionDesc action) throws Exception;
}
