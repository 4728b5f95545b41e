/*
 * Tests the subject replace action end to end: applying a regex replacement to Subject and
 * reporting it to the MTA, reading and writing its XML element, and building its wizard panel
 * through WizardPageActionsFactory. The replacement text is inserted literally first and template
 * variables are expanded afterwards. Panels for actions that take templates, such as forward, need
 * a TemplatesDescCollection in the data context; without one the factory throws.
 */
package msh.app.lib.action;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import msh.app.lib.Message;
import msh.app.lib.MessageTest;
import msh.app.lib.MimeHeader;
import msh.app.lib.action.desc.BlockMessageActionDesc;
import msh.app.lib.action.desc.ForwardMessageActionDesc;
import msh.app.lib.action.desc.SubjectReplaceActionDesc;
import msh.app.lib.action.iface.IActionDesc;
import msh.app.lib.helpers.MessageHelper;
import msh.app.lib.templates.TemplatesDescCollection;
import msh.app.lib.ui.IDescPanel;
import msh.app.lib.ui.panel.action.PanelActionForwardMessage;
import msh.app.lib.ui.panel.action.PanelActionSubjectReplace;
import msh.app.lib.ui.wizard.WizardPageActionsFactory;
import msh.app.lib.xml.actions.SubjectReplaceActionDescXml;
import msh.lib.base.Context;

class SubjectReplaceTest {

	@Test
	void replacesLiterallyThenExpandsVariablesAndTellsMta() {
		List<String> calls = new ArrayList<>();
		Message message = new Message();
		message.addMimeHeader(new MimeHeader("From", "Alice <alice@example.com>"));
		message.addMimeHeader(new MimeHeader("Subject", "Report 7"));
		message.addMimeHeader(new MimeHeader("X-Note", "line\none"));
		message.setMilterActions(MessageTest.recorder(calls));

		// "$1" stays as written instead of becoming the captured digit. The variables then expand:
		// the From header, X-Note, and the current year. The unknown {Other} is left untouched.
		new SubjectReplaceAction(new Context(), message).proceed(new SubjectReplaceActionDesc("Report (\\d)", "$1 {Message:From} {Message:X-Note} {Date:yyyy} {Other}"));

		// X-Note's newline does not survive into the subject, which reads "lineone".
		String expected = "$1 Alice <alice@example.com> lineone " + new SimpleDateFormat("yyyy").format(new Date()) + " {Other}";
		assertEquals(expected, MessageHelper.getSubject(message));
		assertEquals(Arrays.asList("modifyHeader Subject " + expected), calls);

		Message empty = new Message();
		empty.setMilterActions(MessageTest.recorder(calls));
		// With no Subject header, even the always-matching "^" adds no header and makes no MTA
		// call, so calls still holds only the first modifyHeader.
		new SubjectReplaceAction(new Context(), empty).proceed(new SubjectReplaceActionDesc("^", "x"));
		assertTrue(empty.getHeaders().isEmpty());
		assertEquals(1, calls.size());
	}

	@Test
	void xmlReadsAndWritesTheDescription() throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader("<subject-replace pattern=\"^\" replace=\"[ext] \"/>")));
		SubjectReplaceActionDescXml xml = new SubjectReplaceActionDescXml();
		// The pattern and replace attributes become the description's fields.
		SubjectReplaceActionDesc desc = (SubjectReplaceActionDesc)xml.parse(doc.getDocumentElement());

		assertEquals("Replace Message Subject", desc.getDisplayName());
		// The display value is "pattern: replace", keeping the replacement's trailing space.
		assertEquals("^: [ext] ", desc.getDisplayValue(null));
		// Writing a clone back gives the same tag and attribute values.
		Element element = xml.createElement(doc, desc.clone());
		assertEquals("subject-replace ^|[ext] ", element.getTagName() + " " + element.getAttribute("pattern") + "|" + element.getAttribute("replace"));
		// A description of another kind gives null rather than an exception.
		assertNull(xml.createElement(doc, new BlockMessageActionDesc()));
	}

	@Test
	void factoryGivesEachActionItsPanel() throws Exception {
		Context data = new Context();
		data.put(TemplatesDescCollection.class, new TemplatesDescCollection());
		// Data is null here because subject replace needs no templates.
		PanelActionSubjectReplace panel = (PanelActionSubjectReplace)WizardPageActionsFactory.getPanel(new Context(), new SubjectReplaceActionDesc("^Re:", "  "), null);

		assertEquals("^Re:", panel.getFirstUserInput());
		assertEquals("Replace Message Subject", panel.getWindowTitle());
		// A replacement made only of spaces does not make the input invalid.
		assertTrue(panel.isInputValid());
		// The input is trimmed to \d+ and stored as the pattern, leaving the replacement's two
		// spaces as they were.
		panel.setFirstUserInput(" \\d+ ");
		SubjectReplaceActionDesc desc = (SubjectReplaceActionDesc)panel.getDesc();
		assertEquals("\\d+|  ", desc.getPattern() + "|" + desc.getReplace());
		// A single space trims to empty, and the panel then reports invalid input.
		panel.setFirstUserInput(" ");
		assertFalse(panel.isInputValid());

		// With templates supplied in data, forward gets its own panel class.
		IDescPanel<IActionDesc> forward = WizardPageActionsFactory.getPanel(new Context(), new ForwardMessageActionDesc(), data);
		assertTrue(forward instanceof PanelActionForwardMessage);
		assertEquals("Block Message", WizardPageActionsFactory.getPanel(new Context(), new BlockMessageActionDesc(), null).getWindowTitle());
	}

	@Test
	void templatePanelsWithoutDataFail() {
		// Forward without data: the factory throws UnsupportedOperationException instead of
		// building a panel.
		assertThrows(UnsupportedOperationException.class, () -> WizardPageActionsFactory.getPanel(new Context(), new ForwardMessageActionDesc(), null));
	}
}
