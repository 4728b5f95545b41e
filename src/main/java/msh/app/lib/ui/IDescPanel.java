package msh.app.lib.ui;

/**
 * A settings panel, as the wizard page that shows it reads it.
 */
public interface IDescPanel<T> {

	T getDesc();

	String getHelpUrl();

	String getWindowTitle();

	boolean isInputValid();
}
