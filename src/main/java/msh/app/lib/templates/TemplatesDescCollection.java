/*
 * A template-descriptions type that declares no members of its own.
 */
package msh.app.lib.templates;

public class TemplatesDescCollection {

}
