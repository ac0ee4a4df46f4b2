/*
 * Checks start-up on the render thread: create() sets no screen, the first resize puts up the
 * splash, and the splash yields to the menu only after its second batch of renders.
 */
package si.dradatro.flobeey.screens;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import si.dradatro.flobeey.FlobeeyGame;
import si.dradatro.flobeey.GdxTestSupport;
import si.dradatro.flobeey.desktop.DesktopPlatformServices;

class StartTest {

	@Test
	void firstResizeShowsTheSplashWhichOpensTheMenu() throws Exception {
		GdxTestSupport.onRenderThread(() -> {
			FlobeeyGame game = new FlobeeyGame(new DesktopPlatformServices());
			game.create();
			assertNull(game.getScreen());
			game.resize(854, 480);
			BaseScreen splash = Screens.current(game);
			assertInstanceOf(SplashScreen.class, splash);
			Screens.render(splash, 20, 0.1f);
			assertInstanceOf(SplashScreen.class, game.getScreen());
			// The same splash object is rendered again, not whatever game.getScreen() returns.
			Screens.render(splash, 10, 0.1f);
			assertInstanceOf(MenuScreen.class, game.getScreen());
			game.dispose();
			return null;
		});
	}
}
