/*
 * Tests of what happens when a level ends. They cover the profile's high score, stars and current
 * level, the calls to the platform, the popup and the result panel, textures on replay, and the
 * buttons that lead on. A level is ended either by playing it or directly through finish with a
 * chosen score. The result helper renders past the popup so the result panel can be read. Waits
 * for a level after the loading screen run off the render thread and poll the game's screen.
 */
package si.dradatro.flobeey.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.timeout;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;

import org.junit.jupiter.api.Test;

import si.dradatro.flobeey.FlobeeyGame;
import si.dradatro.flobeey.GdxTestSupport;
import si.dradatro.flobeey.PlatformServices;
import si.dradatro.flobeey.domain.Profile;
import si.dradatro.flobeey.widget.Popup;
import si.dradatro.flobeey.widget.ResultPanel;
import si.dradatro.flobeey.widget.StarRatingButton;

class LevelEndTest {

	@Test
	void aWonLevelIsKeptReportedAndCountedUp() throws Exception {
		PlatformServices platform = mock(PlatformServices.class);
		ResultPanel result = GdxTestSupport.onRenderThread(() -> {
			FlobeeyGame game = Screens.newGame(platform);
			game.getProfileManager().getProfile().setFlyHelpViewed(true);
			GameScreen screen = Screens.show(game, new GameScreen(game, 1));
			// Level 1 is flown home in play, so the end comes from the level itself and not from a
			// direct call to finish.
			FlyingLevelTest.flyHome(screen);
			assertTrue(Screens.shows(screen.stage, "WOOOHOHOOOOOOO!!!"));
			Profile profile = game.getProfileManager().getProfile();
			assertEquals(screen.score, profile.getHighScore(1));
			// Stars are the score divided by 3, capped at 5. For example, 14 points give 4 stars
			// and 20 give 5.
			assertEquals(Math.min(5, screen.score / 3), profile.getHighStars(1));
			assertEquals(2, profile.getCurrentLevelId());
			verify(platform).submitScore("level1", screen.score);
			verify(platform).submitLevelScore(1, screen.score);
			ResultPanel panel = result(screen);
			assertEquals("Level completed", panel.getTitleLabel().getText().toString());
			assertEquals("Best: " + screen.score, panel.getDetailLabel().getText().toString());
			assertTrue(panel.getNextButton().hasParent());
			return panel;
		});
		// The score counts up and the stars light one by one, then the platform hears of the end.
		verify(platform, timeout(5000)).onLevelEnd();
		GdxTestSupport.onRenderThread(() -> {
			// The info box label holds the counted-up score, which must match the best score once
			// counting is done.
			String score = ((Label) result.getInfoBox().getActor()).getText().toString();
			assertEquals("Best: " + score, result.getDetailLabel().getText().toString());
			assertEquals(Math.min(5, Integer.parseInt(score) / 3), Screens.litStars(result.getStars().getSkin(), result.getStars()));
			// setRating redraws the stars, so litStars must follow it down to one.
			result.getStars().setRating(1);
			assertEquals(1, Screens.litStars(result.getStars().getSkin(), result.getStars()));
			return null;
		});
	}

	@Test
	void starsCapAtFiveAndOnlyACompletedLevelWithFourStarsUnlocksTheNext() throws Exception {
		GdxTestSupport.onRenderThread(() -> {
			FlobeeyGame game = Screens.newGame(mock(PlatformServices.class));
			Profile profile = game.getProfileManager().getProfile();
			profile.setFlyHelpViewed(true);
			profile.setCurrentLevelId(3);

			// The current level is 3, so ending level 2 with 100 points caps its stars at 5 but
			// leaves the current level as it is.
			ResultPanel panel = end(game, 2, 100, true);
			assertEquals(5, profile.getHighStars(2));
			assertEquals(3, profile.getCurrentLevelId());
			assertTrue(panel.getNextButton().hasParent());

			// 11 points give 3 stars, so the level is completed but counted incomplete, and no
			// Next button is added.
			panel = end(game, 3, 11, true);
			assertEquals("Level incomplete", panel.getTitleLabel().getText().toString());
			assertEquals(3, profile.getCurrentLevelId());
			assertFalse(panel.getNextButton().hasParent());

			panel = end(game, 3, 15, false);
			assertEquals("Level failed", panel.getTitleLabel().getText().toString());
			assertEquals(3, profile.getCurrentLevelId());

			// 12 points give 4 stars on the current level, which unlocks level 4. Level 1 at 15
			// points moves nothing, because level 1 is not the current level.
			end(game, 3, 12, true);
			assertEquals(4, profile.getCurrentLevelId());
			end(game, 1, 15, true);
			assertEquals(4, profile.getCurrentLevelId());

			// The last level has no next one: no Next, and all 24 levels stay open.
			profile.setCurrentLevelId(24);
			panel = end(game, 24, 100, true);
			assertEquals("Level completed", panel.getTitleLabel().getText().toString());
			assertFalse(panel.getNextButton().hasParent());
			LevelSelectScreen select = Screens.show(game, new LevelSelectScreen(game));
			Array<StarRatingButton> levels = Screens.all(select.stage, StarRatingButton.class);
			assertEquals(24, levels.size);
			for (StarRatingButton level : levels) {
				// A button counts as open when its last listener is a LevelClickListener.
				assertInstanceOf(LevelClickListener.class, level.getListeners().peek());
			}
			return null;
		});
	}

	@Test
	void aLevelReplayedReleasesTheTexturesOfTheLastOne() throws Exception {
		GdxTestSupport.onRenderThread(() -> {
			FlobeeyGame game = Screens.newGame(mock(PlatformServices.class));
			game.getProfileManager().getProfile().setFlyHelpViewed(true);
			game.getProfileManager().getProfile().setHiveHelpViewed(true);
			// Level 1 builds a flying screen and level 5 a hive screen, so both kinds are checked.
			// The texture count after the first end is the baseline for ending the same level
			// again.
			for (int id : new int[] {1, 5}) {
				end(game, id, 0, false);
				int textures = Texture.getNumManagedTextures();
				end(game, id, 0, false);
				assertEquals(textures, Texture.getNumManagedTextures(), "level " + id);
			}
			return null;
		});
	}

	@Test
	void theCountdownsEndFinishesTheLevel() throws Exception {
		GdxTestSupport.onRenderThread(() -> {
			GameScreen screen = FlyingLevelTest.flying(2);
			screen.getInputMultiplexer().touchDown(400, 300, 0, 0);
			// With exactly one tick left, the first run shows 00.00 and no dialog yet. The second
			// run stops the countdown, shows TIME'S UP and leads to the failed result.
			screen.timeLeft = screen.tickAmount;
			screen.countdown.run();
			assertEquals("00.00", screen.hud.getTimeButton().getText().toString());
			assertNull(screen.dialog);
			screen.countdown.run();
			assertFalse(screen.countdown.isScheduled());
			assertTrue(Screens.shows(screen.stage, "TIME'S UP!"));
			assertEquals("Level failed", result(screen).getTitleLabel().getText().toString());
			return null;
		});
	}

	@Test
	void resultButtonsLeadOn() throws Exception {
		PlatformServices platform = mock(PlatformServices.class);
		FlobeeyGame game = GdxTestSupport.onRenderThread(() -> {
			FlobeeyGame started = Screens.newGame(platform);
			started.getProfileManager().getProfile().setFlyHelpViewed(true);
			ResultPanel panel = end(started, 1, 15, true);
			// Taps go to the game's current screen, because the result panel sits on it.
			Screens.tap(Screens.current(started), panel.getLeaderboardButton());
			verify(platform).openLeaderboard("level1");
			Screens.tap(Screens.current(started), panel.getBackButton());
			assertInstanceOf(LevelSelectScreen.class, started.getScreen());
			panel = end(started, 1, 15, true);
			// Refresh restarts through the loading screen, so the level is awaited after the
			// lambda returns, off the render thread.
			Screens.tap(Screens.current(started), panel.getRefreshButton());
			assertInstanceOf(LoadingScreen.class, started.getScreen());
			return started;
		});
		awaitLevel(game, 1);
		GdxTestSupport.onRenderThread(() -> {
			ResultPanel panel = end(game, 1, 15, true);
			// Next from level 1 leads to level 2 through the loading screen.
			Screens.tap(Screens.current(game), panel.getNextButton());
			return null;
		});
		awaitLevel(game, 2);
	}

	/** Waits for the level that the loading screen hands over to. */
	static void awaitLevel(FlobeeyGame game, int id) throws Exception {
		// Polls at most 100 times, every 20 ms, about two seconds. If no level screen has come by
		// then, the cast in the check fails.
		for (int i = 0; i < 100 && !(game.getScreen() instanceof LevelScreen); i++) {
			Thread.sleep(20);
		}
		assertEquals(id, GdxTestSupport.onRenderThread(() -> ((LevelScreen) game.getScreen()).getLevelId()));
	}

	private static ResultPanel end(FlobeeyGame game, int id, int score, boolean completed) {
		// Ids divisible by 5 build a hive screen and others a flying screen. For example, 5 and 10
		// are hives, while 24 is flying.
		LevelScreen screen = Screens.show(game, id % 5 == 0 ? new HiveScreen(game, id) : new GameScreen(game, id));
		screen.score = score;
		// The score is set before finish, so the profile and the panel both use it.
		screen.finish(completed);
		return result(screen);
	}

	/** The popup gives way to the result panel after a second. */
	static ResultPanel result(LevelScreen screen) {
		assertInstanceOf(Popup.class, screen.dialog);
		// 11 frames of 0.1 s make 1.1 s, just past the popup's second. Rendering stops early if
		// the screen is replaced.
		Screens.render(screen, 11, 0.1f);
		return (ResultPanel) screen.dialog;
	}
}
