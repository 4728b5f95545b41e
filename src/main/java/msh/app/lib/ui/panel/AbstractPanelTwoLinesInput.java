/*
 * A five-row grid panel: a description line, then a label and a text field for each of two inputs.
 * Subclasses set the texts and mnemonics, fill the fields from a description and read them back
 * through the getters. The first input is always trimmed; the second is trimmed only while
 * isSecondUserInputTrimmed returns true. Both hooks default to requiring a nonblank second value.
 */
package msh.app.lib.ui.panel;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import msh.app.lib.ui.IDescPanel;

/**
 * A description line and two labelled text fields.
 */
public abstract class AbstractPanelTwoLinesInput<T> extends JPanel implements IDescPanel<T> {

	private static final long serialVersionUID = 1L;

	private final JLabel description = new JLabel();
	private final JLabel firstLabel = new JLabel();
	private final JTextField firstInput = new JTextField();
	private final JLabel secondLabel = new JLabel();
	private final JTextField secondInput = new JTextField();
	private String windowTitle = "";

	public AbstractPanelTwoLinesInput() {
		// Five rows, one column, no horizontal gap and 4 pixels between rows; the add calls below
		// fill the rows top to bottom in this order.
		super(new GridLayout(5, 1, 0, 4));
		// Ties each label to its field, so pressing the label's mnemonic moves focus into that
		// field.
		firstLabel.setLabelFor(firstInput);
		secondLabel.setLabelFor(secondInput);
		add(description);
		add(firstLabel);
		add(firstInput);
		add(secondLabel);
		add(secondInput);
	}

	public void setDescription(String text) {
		description.setText(text);
	}

	public void setWindowTitle(String title) {
		windowTitle = title;
	}

	@Override
	public String getWindowTitle() {
		return windowTitle;
	}

	public void setLabelText(String first, char firstMnemonic, String second, char secondMnemonic) {
		firstLabel.setText(first);
		firstLabel.setDisplayedMnemonic(firstMnemonic);
		secondLabel.setText(second);
		secondLabel.setDisplayedMnemonic(secondMnemonic);
	}

	public void setFirstUserInput(String text) {
		firstInput.setText(text);
	}

	public String getFirstUserInput() {
		return firstInput.getText().trim();
	}

	public void setSecondUserInput(String text) {
		secondInput.setText(text);
	}

	public String getSecondUserInput() {
		// With trimming off, isInputValid sees the raw text, so a second input of only spaces,
		// such as "  ", counts as nonempty.
		return isSecondUserInputTrimmed() ? secondInput.getText().trim() : secondInput.getText();
	}

	/**
	 * Override to return true where an empty second field is acceptable; isInputValid then checks
	 * only the first.
	 */
	protected boolean isSecondUserInputEmptyAllowed() {
		return false;
	}

	protected boolean isSecondUserInputTrimmed() {
		return true;
	}

	/**
	 * The first input must not be empty, nor the second unless that is allowed.
	 */
	@Override
	public boolean isInputValid() {
		if (getFirstUserInput().isEmpty()) return false;
		// For example, a first input "X-Tag" with a blank second input is invalid by default, and
		// valid once empty is allowed.
		return isSecondUserInputEmptyAllowed() || !getSecondUserInput().isEmpty();
	}
}
