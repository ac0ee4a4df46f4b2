/*
 * Repeating timer task that runs a level's clock, reading and writing LevelScreen's
 * package-visible fields directly. While the level is playing, each run subtracts one tick and
 * updates the HUD time, which turns red at five seconds or less. Once time is at zero, the run
 * stops the timer and finishes the level.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Timer.Task;

import si.dradatro.flobeey.FlobeeyGame;
import si.dradatro.flobeey.assets.SoundEffect;

final class CountdownTask extends Task {

	private LevelScreen level;

	private FlobeeyGame game;

	CountdownTask(LevelScreen level, FlobeeyGame game) {
		this.level = level;
		this.game = game;
	}

	@Override
	public final void run() {
		// Runs made while a dialog is attached do nothing, because isPlaying is then false.
		if (this.level.isPlaying()) {
			// Starting at 20.0 with 0.1 ticks, the 200th run shows 00.00 and the next run takes
			// the else branch.
			if (this.level.timeLeft.doubleValue() > 0) {
				this.level.timeLeft = this.level.timeLeft.subtract(this.level.tickAmount);
				this.level.hud.getTimeButton().getLabel().setColor(this.level.timeLeft.doubleValue() <= 5 ? Color.RED : Color.WHITE);
				this.level.hud.getTimeButton().setText(this.level.timeFormat.format(this.level.timeLeft.doubleValue()));

				double t = this.level.timeLeft.doubleValue();
				if (t <= 5 && (t - (int) t) == 0) {
					// Tick on each whole second of the last five
					this.game.getGameState().playSound(SoundEffect.TICK);
				}
			} else {
				// Stop timer and finish level
				this.game.getGameState().playSound(SoundEffect.TIMER_STOP);
				this.level.countdown.cancel();
				this.level.finish(this.level.completed);
			}
		}
	}

}
