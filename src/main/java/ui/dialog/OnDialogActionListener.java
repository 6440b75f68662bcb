package ui.dialog;

/**
 * When a listener is set, the dialog does not dismiss itself on that click. The listener must
 * dismiss it.
 */
public interface OnDialogActionListener
{
	/**
	 * Called when an action occurs on the dialog (i.e. a button is clicked)
	 *
	 * @param dialog the dialog on which the action occurred
	 */
	void onAction(StylishDialog dialog);
}
