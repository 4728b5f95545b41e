/*
 * Resolves a template variable to the values of one LDAP attribute for the message's sender.
 * proceed takes the sender from the From header, reduced to a bare address or normalized if
 * parsing fails, and falls back to the envelope sender when that header is blank. It then looks
 * the address up in an ILdapCache taken from the context. Several values are joined with ", ", and
 * no values give empty text. A missing sender, or any exception, gives the cache's error value
 * instead. Logging goes through an ILogger fetched from the context on every call and is skipped
 * when none is registered.
 */
package msh.app.lib.variables.ldap;

import java.util.Iterator;
import java.util.Set;

import javax.mail.internet.InternetAddress;

import msh.app.lib.EmailAddress;
import msh.app.lib.helpers.MessageHelper;
import msh.app.lib.iface.IEmailAddress;
import msh.app.lib.iface.IMessage;
import msh.app.lib.ldap.cache.ILdapCache;
import msh.app.lib.ldap.iface.ILdapAttribute;
import msh.app.lib.templates.ContentFormat;
import msh.app.lib.variables.iface.AbstractVariable;
import msh.lib.base.helpers.StringHelper;
import msh.lib.base.iface.IContext;
import msh.lib.base.log.iface.ILogger;

public class LdapSimpleVar extends AbstractVariable {

	private final IContext ctx;
	private final ILdapAttribute ldapAttribute;
	
	public LdapSimpleVar(IContext context, ILdapAttribute attr) {
		this.ctx = context;
		this.ldapAttribute = attr;
	}
	
	@Override
	public String getName() {
		return ldapAttribute.getName();
	}

	@Override
	public String proceed(IMessage message, ContentFormat format, String variable) {
		ILdapCache cache = null;
		try
		{
			cache = ctx.get(ILdapCache.class);
			if (cache == null)
				throw new UnsupportedOperationException("ILDAPCACHE CANNOT BE NULL");
			
			info("Querying [%s] for ldap attribute [%s].", ldapAttribute.getName(), ldapAttribute.getFirstValue());
			
			String fromEmail = MessageHelper.getHeaderValue(message, "From");
			if (fromEmail==null || fromEmail.trim().isEmpty())
			{
				info("Header from is empty, trying to get envelope sender email address...");
				IEmailAddress envelopeSenderEmail = MessageHelper.getEnvelopeSenderEmailAddress(message);
				if (envelopeSenderEmail==null || envelopeSenderEmail.getValue().trim().isEmpty())
				{
					warning("Envelope sender is empty - cannot query ldap without sender email address.");
					warning("Returning question mark rather than ldap value.");
					// Without a sender address there is no lookup key, so no query is made and the
					// cache's configured error value is returned.
					return cache.getValueOnError();
				}
				fromEmail = envelopeSenderEmail.getValue().trim();	
			}
			else
			{
				try
				{
					// Parsing reduces a header that carries a display name and angle brackets to
					// just the address part, which is the key the cache is queried with.
					InternetAddress ia = new InternetAddress(fromEmail);
					fromEmail = ia.getAddress();
				}
				catch (Exception ex)
				{
					ILogger logger = ctx.get(ILogger.class);
					if (logger!=null)
						logger.exception(ex);
					// When the header cannot be parsed, the exception is logged and the raw header
					// is normalized instead, so the lookup still goes ahead.
					fromEmail = EmailAddress.normalize(fromEmail);	
				}
			}
			
			Set<String> values = cache.getValue(ctx, fromEmail, ldapAttribute.getName());
			// No values is not treated as an error: it yields empty text, not the cache's error
			// value.
			if (values==null || values.isEmpty()) return StringHelper.empty();
			
			if (values.size()==1)
				return values.iterator().next();
			
			// Values are joined in the set's iteration order, each followed by ", ". For values a
			// and b this builds "a, b, ", and trimRight then drops the trailing separator.
			StringBuilder builder = new StringBuilder();
			Iterator<String> iterator = values.iterator();
			while (iterator.hasNext())
			{
				String value = iterator.next();
				builder.append(value);
				builder.append(", ");
			}
			return StringHelper.trimRight(builder.toString(), ", ");			
		}
		catch (Exception e)
		{
			ILogger logger = ctx.get(ILogger.class);
			if (logger!=null) logger.exception(e);
			
			// Without a cache there is no error value to ask for, so the question mark is used.
			String valueOnError = cache == null ? "?" : cache.getValueOnError();
			warning("Error occurred - returning [%s] rather than ldap value.", valueOnError);
			return valueOnError;
		}
	}

	/**
	 * Both log helpers format the text with String.format only when a logger is registered, so
	 * nothing happens when there is none.
	 */
	private void info(String format, Object ... arguments)
	{
		ILogger logger = ctx.get(ILogger.class);
		if (logger==null) return;
		logger.info(String.format(format, arguments));	
	}
	
	private void warning(String format, Object ... arguments)
	{
		ILogger logger = ctx.get(ILogger.class);
		if (logger==null) return;
		logger.warning(String.format(format, arguments));	
	}
}
