/*
 * Content formats; plain TEXT is the only one defined here.
 */
package msh.app.lib.templates;

public enum ContentFormat {
	TEXT
}
