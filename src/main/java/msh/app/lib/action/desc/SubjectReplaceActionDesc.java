/*
 * Carries the regex pattern and replacement text used by the subject replace action. Clone goes
 * through the copy constructor. The display methods show the action's fixed name, and its value as
 * "pattern: replace".
 */
package msh.app.lib.action.desc;

import msh.app.lib.req.iface.IDescDisplayable;
import msh.lib.base.iface.IServicesContainer;

public class SubjectReplaceActionDesc extends ActionDescAdapter implements IDescDisplayable 
{
	private String pattern;
	private String replace;
	
	public SubjectReplaceActionDesc() {
		
	}
	
	public SubjectReplaceActionDesc(String pat, String repl) {
		this.pattern = pat;
		this.replace = repl;
	}
	
	/**
	 * Both fields are Strings, which are immutable, so the copy does not change when the source's
	 * fields are later set.
	 */
	public SubjectReplaceActionDesc(SubjectReplaceActionDesc oth) 
	{
		pattern = oth.getPattern();
		replace = oth.getReplace();
	}
	
	@Override
	public SubjectReplaceActionDesc clone() throws CloneNotSupportedException 
	{
		return new SubjectReplaceActionDesc(this);
	}
	
	public String getPattern() {
		return this.pattern;
	}
	
	public void setPattern(String value) {
		this.pattern = value;
	}

	public String getReplace() {
		return this.replace;
	}
	
	public void setReplace(String value) {
		this.replace = value;
	}
	
	@Override
	public String getActionName() {
		return "Replace Message Subject";
	}

	@Override
	public String getDisplayName() {
		return getActionName();
	}

	@Override
	public String getDisplayValue(IServicesContainer servicesContainer)
	{
		// E.g. pattern "^Re:" and replace "" give "^Re:: "; a null field shows as "null".
		return String.format("%s: %s", pattern, replace);
	}
	
}
