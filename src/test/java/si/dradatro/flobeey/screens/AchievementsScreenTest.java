/*
 * Drives AchievementsScreen on the render thread through the Screens helpers, with a mocked
 * PlatformServices to verify platform calls. It checks the tile and page counts, that a tapped
 * tile shows its popup and that a touch or back closes it, that the two image buttons call the
 * platform, and that both back routes reach MenuScreen without turning music back on.
 */
package si.dradatro.flobeey.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;

import org.junit.jupiter.api.Test;

import si.dradatro.flobeey.FlobeeyGame;
import si.dradatro.flobeey.GdxTestSupport;
import si.dradatro.flobeey.PlatformServices;
import si.dradatro.flobeey.scene2d.PagedScrollPane;
import si.dradatro.flobeey.widget.LockedButton;

class AchievementsScreenTest {

	@Test
	void tilesOpenTheirAchievementAndTheButtonsAskThePlatform() throws Exception {
		GdxTestSupport.onRenderThread(() -> {
			PlatformServices platform = mock(PlatformServices.class);
			FlobeeyGame game = Screens.newGame(platform);
			AchievementsScreen screen = Screens.show(game, new AchievementsScreen(game));
			Array<LockedButton> tiles = Screens.all(screen.stage, LockedButton.class);
			assertEquals(24, tiles.size);
			// The paged pane's table is expected to hold three children for the 24 tiles.
			assertEquals(3, ((Table) Screens.all(screen.stage, PagedScrollPane.class).get(0).getActor()).getChildren().size);

			// Index 4 is the fifth tile, so its popup reads Achievement 5.
			Screens.tap(screen, tiles.get(4));
			assertTrue(Screens.shows(screen.stage, "Achievement 5"));
			Screens.render(screen, 1, 0f);
			screen.getInputMultiplexer().touchDown(20, 20, 0, 0);
			assertFalse(Screens.shows(screen.stage, "Achievement 5"));
			Screens.tap(screen, tiles.get(0));
			// With a popup open, back only closes the popup and the achievements screen stays
			// current.
			Screens.back(screen);
			assertFalse(Screens.shows(screen.stage, "Achievement 1"));
			assertInstanceOf(AchievementsScreen.class, game.getScreen());

			Screens.tap(screen, Screens.imageButton(screen.stage, game, "achievements"));
			verify(platform).showAchievements();
			Screens.tap(screen, Screens.imageButton(screen.stage, game, "leaderboard"));
			verify(platform).performAchievementsAction();
			// With no popup open, back leaves for MenuScreen.
			Screens.back(screen);
			assertInstanceOf(MenuScreen.class, game.getScreen());
			// Music is turned off before reopening so that the last assertion shows leaving
			// through the back button does not switch it back on.
			game.getSettings().setMusicEnabled(false);
			screen = Screens.show(game, new AchievementsScreen(game));
			Screens.tap(screen, Screens.imageButton(screen.stage, game, "back"));
			assertInstanceOf(MenuScreen.class, game.getScreen());
			assertFalse(game.getSettings().isMusicEnabled());
			return null;
		});
	}
}
