/*
 * Runnable for the splash animation that plays the counter sound just before the logo starts
 * sliding in.
 */
package si.dradatro.flobeey.screens;

import si.dradatro.flobeey.assets.SoundEffect;

final class LogoCounterTask implements Runnable {
	private SplashScreen splash;

	LogoCounterTask(SplashScreen screen) {
		this.splash = screen;
	}

	@Override
	public final void run() {
		splash.getGame().getGameState().playSound(SoundEffect.COUNTER);
	}
}
