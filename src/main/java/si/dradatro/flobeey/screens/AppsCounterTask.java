/*
 * Runnable for the splash animation that plays the counter sound just before the apps image starts
 * sliding in.
 */
package si.dradatro.flobeey.screens;

import si.dradatro.flobeey.assets.SoundEffect;

final class AppsCounterTask implements Runnable {
	private SplashScreen splash;

	AppsCounterTask(SplashScreen screen) {
		this.splash = screen;
	}

	@Override
	public final void run() {
		splash.getGame().getGameState().playSound(SoundEffect.COUNTER);
	}
}
