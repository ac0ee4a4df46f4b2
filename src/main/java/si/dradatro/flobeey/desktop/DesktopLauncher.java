/*
 * Desktop entry point: configures an LWJGL3 window with the title and size, then starts
 * FlobeeyGame with the desktop platform services.
 */
package si.dradatro.flobeey.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import si.dradatro.flobeey.FlobeeyGame;

/**
 * Starts the game in an 854 x 480 desktop window.
 */
public final class DesktopLauncher {

	private DesktopLauncher() {
	}

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Flobeey");
		config.setWindowedMode(854, 480);
		// The Lwjgl3Application constructor runs the game loop, so main returns only once the
		// window is closed.
		new Lwjgl3Application(new FlobeeyGame(new DesktopPlatformServices()), config);
	}
}
