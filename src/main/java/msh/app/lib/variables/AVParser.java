/*
 * Callers register variables with add, keyed by getName, then call proceed, which asks each
 * matched variable for its value against the message given at construction. A later variable with
 * the same name replaces the earlier one.
 */
package msh.app.lib.variables;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import msh.app.lib.iface.IMessage;
import msh.app.lib.templates.ContentFormat;
import msh.app.lib.variables.iface.AbstractVariable;
import msh.lib.base.iface.IContext;

/**
 * Replaces each {NAME} or {NAME:ARG} of an added variable with its value; any other text stays
 * as written.
 */
public class AVParser {

	/**
	 * Group 1 is the name, with no brace or colon. Group 2 is everything after the first colon, so
	 * {Date:HH:mm} gives the name Date and the ARG HH:mm. Without a colon, group 2 is null.
	 */
	private static final Pattern VARIABLE = Pattern.compile("\\{([^{}:]+)(?::([^{}]*))?\\}");

	private final IMessage message;
	private final Map<String, AbstractVariable> variables = new HashMap<>();

	public AVParser(IContext context, IMessage message) {
		this.message = message;
	}

	public void add(AbstractVariable variable) {
		variables.put(variable.getName(), variable);
	}

	public String proceed(String text, ContentFormat format) {
		Matcher matcher = VARIABLE.matcher(text);
		StringBuffer result = new StringBuffer();
		while (matcher.find()) {
			AbstractVariable variable = variables.get(matcher.group(1));
			String value = variable == null ? matcher.group() : variable.proceed(message, format, matcher.group(2));
			// quoteReplacement keeps '$' and '\' in values literal, so a value such as "$1" is not
			// read as a group reference.
			matcher.appendReplacement(result, Matcher.quoteReplacement(value));
		}
		matcher.appendTail(result);
		return result.toString();
	}
}
