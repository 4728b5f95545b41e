/*
 * Converts a subject-replace action description to and from an XML element that carries its
 * pattern and replacement text as two attributes. parse reads these attributes and createElement
 * writes the same ones, so the two methods mirror each other for this kind of action.
 */
package msh.app.lib.xml.actions;

import msh.app.lib.action.desc.SubjectReplaceActionDesc;
import msh.app.lib.action.iface.IActionDesc;
import msh.app.lib.xml.iface.IActionDescXml;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SubjectReplaceActionDescXml
	implements IActionDescXml {

	private static final String REPLACE_SUBJECT_NODE = "subject-replace";
	private static final String REPLACE_SUBJECT_PATTERN_ATTR = "pattern";
	private static final String REPLACE_SUBJECT_REPLACE_ATTR = "replace";
	
	@Override
	public String getNodeName() {
		return REPLACE_SUBJECT_NODE;
	}

	@Override
	public IActionDesc parse(Element el) {
		// DOM getAttribute returns an empty string for an absent attribute, so a missing pattern
		// or replace becomes "" rather than null.
		String pattern = el.getAttribute(REPLACE_SUBJECT_PATTERN_ATTR);
		String replace = el.getAttribute(REPLACE_SUBJECT_REPLACE_ATTR);
		return new SubjectReplaceActionDesc(pattern, replace);
	}

	@Override
	public Element createElement(Document doc, IActionDesc action)
			throws Exception {
		// Any other action type gives null rather than an exception.
		if (!(action instanceof SubjectReplaceActionDesc))
			return null;
		SubjectReplaceActionDesc desc = (SubjectReplaceActionDesc)action;
		Element node = doc.createElement(REPLACE_SUBJECT_NODE);
		node.setAttribute(REPLACE_SUBJECT_PATTERN_ATTR, desc.getPattern());
		node.setAttribute(REPLACE_SUBJECT_REPLACE_ATTR, desc.getReplace());
		return node;
	}
}
