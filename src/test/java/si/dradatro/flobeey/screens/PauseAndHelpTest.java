/*
 * Tests of the help panel and the pause menu on level screens. The help panel shows on the first
 * flying visit and the first hive visit, closes on a touch anywhere, and is recorded in the
 * profile per kind. The pause menu opens from its button or from back, and its buttons resume,
 * leave or restart the level.
 */
package si.dradatro.flobeey.screens;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import org.junit.jupiter.api.Test;

import si.dradatro.flobeey.FlobeeyGame;
import si.dradatro.flobeey.GdxTestSupport;
import si.dradatro.flobeey.PlatformServices;
import si.dradatro.flobeey.widget.ContentPanel;
import si.dradatro.flobeey.widget.PauseMenu;

class PauseAndHelpTest {

	@Test
	void helpShowsOnTheFirstVisitOfEachKindAndFromItsButton() throws Exception {
		GdxTestSupport.onRenderThread(() -> {
			FlobeeyGame game = Screens.newGame(mock(PlatformServices.class));
			GameScreen flying = Screens.show(game, new GameScreen(game, 1));
			// A fresh profile has seen no help, so level 1 opens with the fly help panel.
			assertInstanceOf(ContentPanel.class, flying.dialog);
			assertTrue(Screens.shows(flying.stage, game.getStrings().get("help_fly_line1")));
			// A touch anywhere closes the panel and marks only the fly help as viewed.
			flying.getInputMultiplexer().touchDown(100, 400, 0, 0);
			assertFalse(flying.dialog.hasParent());
			assertTrue(game.getProfileManager().getProfile().isFlyHelpViewed());
			assertFalse(game.getProfileManager().getProfile().isHiveHelpViewed());

			flying = Screens.show(game, new GameScreen(game, 1));
			assertNull(flying.dialog);
			// Once help has been seen no panel opens by itself, but the help button shows it and
			// pauses play.
			Screens.tap(flying, flying.hud.getHelpButton());
			assertTrue(flying.dialog.hasParent());
			assertFalse(flying.isPlaying());

			HiveScreen hive = Screens.show(game, new HiveScreen(game, 5));
			assertTrue(Screens.shows(hive.stage, game.getStrings().get("help_hive_line1")));
			hive.getInputMultiplexer().touchDown(100, 400, 0, 0);
			assertTrue(game.getProfileManager().getProfile().isHiveHelpViewed());
			// After the hive help is viewed, a new hive screen opens with no dialog.
			assertNull(Screens.show(game, new HiveScreen(game, 5)).dialog);
			return null;
		});
	}

	@Test
	void pauseMenuButtonsDoWhatTheySay() throws Exception {
		FlobeeyGame game = GdxTestSupport.onRenderThread(() -> {
			FlobeeyGame started = Screens.newGame(mock(PlatformServices.class));
			started.getProfileManager().getProfile().setFlyHelpViewed(true);
			GameScreen screen = Screens.show(started, new GameScreen(started, 2));
			Screens.tap(screen, screen.hud.getPauseButton());
			assertInstanceOf(PauseMenu.class, screen.dialog);
			Screens.render(screen, 1, 0f);
			Screens.tap(screen, Screens.button(screen.stage, "Continue"));
			assertFalse(screen.dialog.hasParent());
			// Back toggles the pause menu: the first press opens it and the second closes it.
			Screens.back(screen);
			assertTrue(screen.dialog.hasParent());
			Screens.back(screen);
			assertFalse(screen.dialog.hasParent());

			Screens.tap(screen, pause(screen, "Choose level"));
			assertInstanceOf(LevelSelectScreen.class, started.getScreen());
			screen = Screens.show(started, new GameScreen(started, 2));
			Screens.tap(screen, pause(screen, "Main menu"));
			assertInstanceOf(MenuScreen.class, started.getScreen());
			screen = Screens.show(started, new GameScreen(started, 2));
			// Restart goes through the loading screen, so level 2 is awaited after the lambda
			// returns, off the render thread.
			Screens.tap(screen, pause(screen, "Restart level"));
			assertInstanceOf(LoadingScreen.class, started.getScreen());
			return started;
		});
		LevelEndTest.awaitLevel(game, 2);
	}

	private static TextButton pause(GameScreen screen, String button) {
		// Back opens the pause menu, and one zero-delta frame runs before its button is found by
		// its text.
		Screens.back(screen);
		Screens.render(screen, 1, 0f);
		return Screens.button(screen.stage, button);
	}
}
