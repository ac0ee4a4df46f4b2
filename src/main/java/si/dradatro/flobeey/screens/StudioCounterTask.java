/*
 * Runnable for the splash animation that plays the counter sound just before the studio image
 * starts sliding in.
 */
package si.dradatro.flobeey.screens;

import si.dradatro.flobeey.assets.SoundEffect;

final class StudioCounterTask implements Runnable {
	private SplashScreen splash;

	StudioCounterTask(SplashScreen screen) {
		this.splash = screen;
	}

	@Override
	public final void run() {
		splash.getGame().getGameState().playSound(SoundEffect.COUNTER);
	}
}
