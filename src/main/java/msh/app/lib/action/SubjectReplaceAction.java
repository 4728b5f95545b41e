/*
 * Rewrites a message's Subject header. The descriptor's pattern is applied as a regular expression
 * with a literal replacement. Message and misc variables in the result are then expanded by
 * AVParser, and line feeds are removed. The result is written with setHeader, which also reaches
 * the MTA when the message has a milter link.
 */
package msh.app.lib.action;

import java.util.regex.Matcher;

import msh.app.lib.action.desc.SubjectReplaceActionDesc;
import msh.app.lib.action.iface.ActionBase;
import msh.app.lib.helpers.MessageHelper;
import msh.app.lib.iface.IMessage;
import msh.app.lib.templates.ContentFormat;
import msh.app.lib.variables.AVParser;
import msh.app.lib.variables.MessageVar;
import msh.app.lib.variables.MiscVar;
import msh.lib.base.helpers.StringHelper;
import msh.lib.base.iface.IContext;

public class SubjectReplaceAction extends ActionBase<SubjectReplaceActionDesc> 
{
	private IContext ctx;
	private IMessage message;
	
	public SubjectReplaceAction(IContext context, IMessage msg) 
	{
		super(context);
		ctx = context;
		message = msg;
	}

	@Override
	public boolean proceed(SubjectReplaceActionDesc actionParams)
	{
		try
		{
			final String SUBJECT_HEADER_NAME = "Subject";
			
			String pattern = actionParams.getPattern();
			String replace = actionParams.getReplace();
			
			String subject = MessageHelper.getSubject(message);
			
			if(StringHelper.isNullOrEmpty(subject)) {
				info("Subject is empty.");
				// A missing or empty subject leaves the message unchanged.
				return false;
			}
			
			info(String.format("Replacing subject pattern [%s] with [%s]", pattern, replace));
			
			// The replacement is quoted, so $ and \ in it are literal; e.g. subject "Re: hi",
			// pattern "^Re: ", replace "" gives "hi".
			String newSubject = subject.replaceAll(pattern, Matcher.quoteReplacement(replace));
			
			info(String.format("Before [%s] after [%s]", subject, newSubject));
			
			AVParser parser = new AVParser(ctx, message);
			parser.add(new MessageVar(ctx));
			parser.add(new MiscVar());
			
			// Variables are expanded after the regex step, so text they insert is never matched by
			// the pattern; every line feed is then removed so the value stays on one line.
			newSubject = parser.proceed(newSubject, ContentFormat.TEXT).replaceAll("\n", "");
			
			info(String.format("New subject [%s]", newSubject));
        	
        	message.setHeader(SUBJECT_HEADER_NAME, newSubject);

		}
		catch(Exception ex)
		{
			// Failures such as an invalid pattern are logged and not rethrown.
			exception(ex);
		}

		// Reached after success too, so proceed returns false on every path.
		return false;
	}

}
