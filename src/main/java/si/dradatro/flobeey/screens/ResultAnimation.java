/*
 * Runnable run from the end popup's delayed action. It swaps the level's dialog for the result
 * panel, resets the score label to "0" and starts CounterTask every 0.05 s.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.utils.Timer;

import si.dradatro.flobeey.widget.ResultPanel;
import si.dradatro.flobeey.widget.TextBox;

final class ResultAnimation implements Runnable {

	final LevelScreen level;

	final ResultPanel result;

	final int stars;

	ResultAnimation(LevelScreen level, ResultPanel result, int stars) {
		this.level = level;
		this.result = result;
		this.stars = stars;
	}

	@Override
	public final void run() {
		// Change root dialog
		this.level.dialog.remove();
		this.level.dialog = this.result;
		this.level.stage.addActor(level.dialog);

		// Start animation
		TextBox counterLabel = this.result.getInfoBox();
		counterLabel.setText("0");
		// The step is a tenth of the score, but at least 1: a score of 37 counts by 3 and a score
		// of 7 by 1.
		final int step = this.level.score / 10 > 0 ? this.level.score / 10 : 1;
		Timer.schedule(new CounterTask(this, step, counterLabel), 0.05f, 0.05f);
	}

}
