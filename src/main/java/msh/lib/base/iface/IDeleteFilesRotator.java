/*
 * Set the name filter and the age limit first, then call proceed to delete.
 */
package msh.lib.base.iface;

public interface IDeleteFilesRotator {

	void setRegexFilter(String regex);

	void setMaxHourOld(int hours);

	void proceed();
}
