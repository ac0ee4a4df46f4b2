/*
 * Tests of the main menu. It plays music, shows the profile's finished levels and stars, fills its
 * progress bar, opens settings and the play screen, and asks before quitting on back. Audio and
 * the application are replaced with Mockito mocks, so music and exit can be checked without real
 * effects.
 */
package si.dradatro.flobeey.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.AdditionalAnswers.delegatesTo;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.RETURNS_MOCKS;
import static org.mockito.Mockito.doNothing;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;

import org.junit.jupiter.api.Test;

import si.dradatro.flobeey.FlobeeyGame;
import si.dradatro.flobeey.GdxTestSupport;
import si.dradatro.flobeey.PlatformServices;
import si.dradatro.flobeey.domain.Profile;
import si.dradatro.flobeey.widget.ProgressBar;

class MenuScreenTest {

	@Test
	void menuShowsTheProfileAndItsButtonsOpenTheirScreens() throws Exception {
		GdxTestSupport.onRenderThread(() -> {
			Music music = mock(Music.class);
			// RETURNS_MOCKS makes every other audio call return a mock. Only newMusic is pinned to
			// the music the test verifies.
			Gdx.audio = mock(Audio.class, RETURNS_MOCKS);
			when(Gdx.audio.newMusic(any())).thenReturn(music);
			PlatformServices platform = mock(PlatformServices.class);
			FlobeeyGame game = Screens.newGame(platform);
			Profile profile = game.getProfileManager().getProfile();
			profile.notifyStars(1, 5);
			profile.notifyStars(2, 4);

			MenuScreen menu = Screens.show(game, new MenuScreen(game));
			verify(music).play();
			assertEquals("0/24", Screens.all(menu.stage, ImageTextButton.class).get(0).getText().toString());
			// Stars 5 + 4 make 9, out of 24 levels × 5 stars = 120.
			assertEquals("9/120", Screens.all(menu.stage, ImageTextButton.class).get(1).getText().toString());
			Screens.render(menu, 6, 0.1f);
			Image fill = Screens.all(Screens.all(menu.stage, ProgressBar.class).get(0), Image.class).get(1);
			// After six frames of 0.1 s, the fill is shifted left so only 7 percent of it shows.
			// For a width of 100, its x is 7 - 100 = -93.
			assertEquals(fill.getWidth() * 7 / 100 - fill.getWidth(), fill.getX(), 0.01f);

			Screens.tap(menu, Screens.imageButton(menu.stage, game, "settings"));
			assertInstanceOf(SettingsScreen.class, game.getScreen());

			menu = Screens.show(game, new MenuScreen(game));
			Screens.tap(menu, Screens.imageButton(menu.stage, game, "play"));
			assertInstanceOf(AchievementsScreen.class, game.getScreen());
			verify(platform).onPlayClicked();
			return null;
		});
	}

	@Test
	void backAsksToQuitAndOnlyYesQuits() throws Exception {
		GdxTestSupport.onRenderThread(() -> {
			FlobeeyGame game = Screens.newGame(mock(PlatformServices.class));
			MenuScreen menu = Screens.show(game, new MenuScreen(game));
			Application app = Gdx.app;
			// The mock passes every call through to the real application except exit. Exit is
			// stubbed so Yes does not end the test run, and the finally puts the real application
			// back.
			Gdx.app = mock(Application.class, delegatesTo(app));
			doNothing().when(Gdx.app).exit();
			try {
				Screens.back(menu);
				assertTrue(Screens.shows(menu.stage, "Did you want to quit?"));
				// A second back while the question shows closes it without quitting.
				Screens.back(menu);
				assertFalse(Screens.shows(menu.stage, "Did you want to quit?"));

				Screens.back(menu);
				// One zero-delta frame is rendered before the No button is looked up and tapped.
				Screens.render(menu, 1, 0f);
				Screens.tap(menu, Screens.button(menu.stage, "No"));
				assertFalse(Screens.shows(menu.stage, "Did you want to quit?"));
				verify(Gdx.app, never()).exit();

				Screens.back(menu);
				Screens.render(menu, 1, 0f);
				Screens.tap(menu, Screens.button(menu.stage, "Yes"));
				verify(Gdx.app).exit();
			} finally {
				Gdx.app = app;
			}
			return null;
		});
	}
}
