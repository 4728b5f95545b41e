import java.io.StringReader;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

import msh.app.lib.Message;
import msh.app.lib.MimeHeader;
import msh.app.lib.action.SubjectReplaceAction;
import msh.app.lib.action.desc.SubjectReplaceActionDesc;
import msh.app.lib.action.iface.IMilterMessageActions;
import msh.app.lib.helpers.MessageHelper;
import msh.app.lib.xml.actions.SubjectReplaceActionDescXml;
import msh.app.milter.MilterLogger;
import msh.lib.base.Context;
import msh.lib.base.log.iface.ILogger;

/**
 * Prefixes a message's subject with its sender, as a rule's subject-replace action does.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		// A fresh temporary directory for each run, so separate runs never share a log; its path
		// is printed at the end.
		String logDir = Files.createTempDirectory("milter-log").toString();
		Context context = new Context();
		// Stored under ILogger.class, the key that ActionBase's info and exception helpers look
		// up; without it they log nothing.
		context.put(ILogger.class, new MilterLogger(context, logDir, true, 24, false));

		String xml = "<subject-replace pattern=\"^\" replace=\"[{Message:From}] \"/>";
		SubjectReplaceActionDesc desc = (SubjectReplaceActionDesc)new SubjectReplaceActionDescXml().parse(
				DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement());

		Message message = new Message();
		message.addMimeHeader(new MimeHeader("From", "alice@example.com"));
		// The first command-line argument, when given, is the subject to rewrite; otherwise a
		// fixed sample is used.
		message.addMimeHeader(new MimeHeader("Subject", args.length > 0 ? args[0] : "Quarterly report"));
		// Each callback only prints, so any call made on the MTA side shows up in the output.
		message.setMilterActions(new IMilterMessageActions() {
			public void addRecipient(String address) { System.out.println("MTA addRecipient " + address); }
			public void removeRecipient(String address) { System.out.println("MTA removeRecipient " + address); }
			public void addHeader(String name, String value) { System.out.println("MTA addHeader " + name + ": " + value); }
			public void modifyHeader(String name, String value) { System.out.println("MTA modifyHeader " + name + ": " + value); }
			public void removeHeader(String name) { System.out.println("MTA removeHeader " + name); }
			public void replaceBody(byte[] body) { System.out.println("MTA replaceBody " + body.length + " bytes"); }
		});

		new SubjectReplaceAction(context, message).proceed(desc);
		// getSubject takes the first Subject header, ignoring case, and gives null when none
		// remains.
		System.out.println("New subject: " + MessageHelper.getSubject(message));
		System.out.println("Log: " + logDir);
	}
}
