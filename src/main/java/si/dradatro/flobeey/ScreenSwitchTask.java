package si.dradatro.flobeey;

import com.badlogic.gdx.Gdx;

/**
 * Runs on a background thread and posts the screen switch to the render thread.
 */
final class ScreenSwitchTask implements Runnable {

	final FlobeeyGame game;
	final int level;

	ScreenSwitchTask(final FlobeeyGame game, final int level) {
		this.game = game;
		this.level = level;
	}

	@Override
	public final void run() {
		// postRunnable moves the switch onto the render thread, where setScreen must run.
		Gdx.app.postRunnable(new ScreenSwitchRunnable(this));
	}
}
