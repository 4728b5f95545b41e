/*
 * Holds two lists of regex patterns, one for plain-text messages and one for HTML messages, and
 * builds the default lists for each. The copy constructor and clone put both lists into new
 * ArrayLists. The setters keep the list they are given, so the caller and these settings share it
 * afterwards.
 */
package msh.ds.lib.settings;

import java.util.ArrayList;
import java.util.List;

import msh.app.lib.iface.ISignatureSettings;

public class SignatureSettings implements ISignatureSettings {

	private static final long serialVersionUID = -2868459162983316300L;
	
	private List<String> plainItems = new ArrayList<String>();
	private List<String> htmlItems = new ArrayList<String>();
	
	public SignatureSettings() { }
	
	public SignatureSettings(ISignatureSettings other) {
		// The other settings and both of its lists must be non-null. The copies are new lists, so
		// adding to or removing from one side does not change the other.
		this.plainItems = new ArrayList<String>(other.getPlainItems());
		this.htmlItems = new ArrayList<String>(other.getHtmlItems());
	}
	
	public static List<String> createHtmlDefaults() {
		List<String> result = new ArrayList<String>();

		// Regex patterns marking the start of quoted prior content in HTML messages.
		
		result.add("<hr\\s+?id=\"zwchr\"\\s+?data-marker=\"__DIVIDER__\"\\s*?>\\s*?<div\\s+?data-marker=\"__HEADERS__\"\\s*?>");		
		result.add("<div\\s+?class=\"gmail_quote\">");
		result.add("<hr\\s+?tabIndex=-1\\s*?>");
		result.add("<BLOCKQUOTE\\s+?dir=ltr\\s*?>");
		result.add("<div\\s+?style=['\"]border:none;\\s*?border-top:solid\\s+?#B5C4DF\\s+?1.0pt;.*?>");
		result.add("<div\\s+?style=['\"]border:none;\\s*?border-top:solid\\s+?#E1E1E1\\s+?1.0pt;.*?>");
		// Matches a reply attribution line. It starts with one of several words for "On", has a
		// time written as digits with ":" or ".", may carry a quoted name and an address or mailto
		// link, and ends with a colon followed by a non-word character.
		result.add("(On|Le|Op|Am|El|Em|Den|Il)\\s+?(.{2,18})\\s+?(.{0,5})(\\d{1,2})(:|\\.)(\\d{1,2})(.{0,4})\\s+?(\"|\")?(.{0,40})(\"|\")?((<|<){1,2})?(a href=\"mailto:(.{2,30})@(.{2,30}).(.{2,6})\">)?((.{2,30})@(.{2,30}).(.{2,6}))?(>|>)?(.{0,25})?:[^\\w]");
		result.add("<HR\\s+id=\"?zwchr\"?>");
		result.add("<div\\s+?class=[\"']moz-cite-prefix[\"']\\s*?>");
		result.add("<br>\\s*-{5}Ursprüngliche\\sNachricht-{5}\\s*<br>");
		
		// Matches a paragraph whose bold "From:" label is followed by text containing "@" and then
		// a bold "Sent:" label.
		result.add("<p[^>]*?>\\s*(<strong>|<b>)\\s*<span[^>]+?>\\s*From:\\s*</span>\\s*(</strong>|</b>)\\s*<span[^>]+?>.{2,45}?@.{2,45}?<br>\\s*(<strong>|<b>)\\s*Sent:");
		
		return result;
	}
	
	@Override
	public void setPlainItems(List<String> items) {
		// The list is kept by reference without copying, and null is stored as given.
		this.plainItems = items;
	}

	@Override
	public void setHtmlItems(List<String> items) {
		this.htmlItems = items;
	}

	@Override
	public List<String> getHtmlItems() {
		return htmlItems;
	}

	@Override
	public List<String> getPlainItems() {
		return plainItems;
	}
	
	public static List<String> createPlainDefaults()
	{
		List<String> result = new ArrayList<String>();
		// These patterns are plain-text counterparts of the HTML ones, matched against text with
		// no tags.
		result.add("-----\\s*?Original\\s+?Message\\s*?-----");
		result.add("-----\\s*?Forwarded\\s+?Message\\s*?-----");
		result.add("-----\\s*?Reply\\s+?Message\\s*?-----");
		// This is the same attribution pattern as the HTML default, except that the match ends at
		// the colon and needs no following non-word character.
		result.add("(On|Le|Op|Am|El|Em|Den|Il)\\s+?(.{2,18})\\s+?(.{0,5})(\\d{1,2})(:|\\.)(\\d{1,2})(.{0,4})\\s+?(\"|\")?(.{0,40})(\"|\")?((<|<){1,2})?(a href=\"mailto:(.{2,30})@(.{2,30}).(.{2,6})\">)?((.{2,30})@(.{2,30}).(.{2,6}))?(>|>)?(.{0,25})?:");
		result.add("----\\sOryginalna\\swiadomość\\s----");
		return result;
	}

	@Override
	public SignatureSettings clone() {
		return new SignatureSettings(this);
	}
}
