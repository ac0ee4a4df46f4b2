/*
 * Last step of the splash animation: replaces the splash with a new menu screen.
 */
package si.dradatro.flobeey.screens;

final class SplashEndTask implements Runnable {
	private SplashScreen splash;

	SplashEndTask(SplashScreen screen) {
		this.splash = screen;
	}

	@Override
	public final void run() {
		splash.getGame().setScreen(new MenuScreen(splash.getGame()));
	}
}
