/*
 * Runnable that empties a text box and drops its remaining actions. LevelScreen.showMessage runs
 * it as the last step of its message animation.
 */
package si.dradatro.flobeey.screens;

import si.dradatro.flobeey.widget.TextBox;

/**
 * The screen argument is not stored; only the label is kept.
 */
final class ClearLabelTask implements Runnable {
	private TextBox label;

	ClearLabelTask(LevelScreen screen, TextBox label) {
		this.label = label;
	}

	@Override
	public final void run() {
		this.label.setText("");
		this.label.clearActions();
	}
}
