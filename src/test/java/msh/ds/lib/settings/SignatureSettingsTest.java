/*
 * Checks that the default plain and HTML patterns locate where quoted content begins, and that
 * clone and the copy constructor give independent lists.
 */
package msh.ds.lib.settings;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class SignatureSettingsTest {

	/**
	 * Tries patterns in list order and returns the offset of the first match, or -1 when none
	 * matches.
	 */
	static int quoteStart(List<String> patterns, String body) {
		for (String pattern : patterns) {
			Matcher matcher = Pattern.compile(pattern).matcher(body);
			if (matcher.find()) return matcher.start();
		}
		return -1;
	}

	@Test
	void defaultsFindQuotedContentAndCopiesKeepOwnLists() {
		SignatureSettings settings = new SignatureSettings();
		settings.setPlainItems(SignatureSettings.createPlainDefaults());
		settings.setHtmlItems(SignatureSettings.createHtmlDefaults());

		// "Thanks" plus two newlines is 8 characters, so the marker starts at offset 8.
		assertEquals(8, quoteStart(settings.getPlainItems(), "Thanks\n\n-----Original Message-----\nFrom: a"));
		// The opening "<p>Thanks</p>" spans 13 characters.
		assertEquals(13, quoteStart(settings.getHtmlItems(), "<p>Thanks</p><div class=\"gmail_quote\">"));
		assertEquals(-1, quoteStart(settings.getPlainItems(), "Thanks, no quote"));

		SignatureSettings copy = settings.clone();
		SignatureSettings other = new SignatureSettings(settings);
		// Clearing each copy's lists must leave the original's untouched.
		copy.getPlainItems().clear();
		other.getHtmlItems().clear();
		assertFalse(settings.getPlainItems().isEmpty());
		assertFalse(settings.getHtmlItems().isEmpty());
	}
}
