package si.dradatro.flobeey;

import si.dradatro.flobeey.screens.GameScreen;
import si.dradatro.flobeey.screens.HiveScreen;

/**
 * Runnable posted to the render thread that opens the screen for the level.
 */
final class ScreenSwitchRunnable implements Runnable {

	private ScreenSwitchTask task;

	ScreenSwitchRunnable(final ScreenSwitchTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		// Levels 5, 10, 15 and so on open HiveScreen. Level 0 also passes this test, because 0 % 5
		// == 0.
		if (this.task.level % 5 != 0) {
			this.task.game.setScreen(new GameScreen(this.task.game, this.task.level));
		} else {
			// show HiveScreen on every 5th level
			this.task.game.setScreen(new HiveScreen(this.task.game, this.task.level));
		}
	}
}
