/*
 * Tests of the settings screen. The music and sound toggles change their stored flags, their
 * labels and playback, and both back and the back button return to the menu. Reset asks first,
 * then clears the game. Stored values are read through a new Settings, and audio and the platform
 * are Mockito mocks.
 */
package si.dradatro.flobeey.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.Mockito.RETURNS_MOCKS;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;

import org.junit.jupiter.api.Test;

import si.dradatro.flobeey.FlobeeyGame;
import si.dradatro.flobeey.GdxTestSupport;
import si.dradatro.flobeey.PlatformServices;
import si.dradatro.flobeey.assets.Settings;

class SettingsScreenTest {

	@Test
	void togglesFlipTheStoredFlagsAndTheirLabelsAndSoundsAndMusic() throws Exception {
		GdxTestSupport.onRenderThread(() -> {
			Music music = mock(Music.class);
			Sound sound = mock(Sound.class);
			Gdx.audio = mock(Audio.class, RETURNS_MOCKS);
			when(Gdx.audio.newMusic(any())).thenReturn(music);
			when(Gdx.audio.newSound(any())).thenReturn(sound);
			FlobeeyGame game = Screens.newGame(mock(PlatformServices.class));
			// The menu is shown first, so music is playing when the toggle turns it off.
			Screens.show(game, new MenuScreen(game));
			SettingsScreen settings = Screens.show(game, new SettingsScreen(game));

			// The button text shows the current state, so tapping "Music: on" turns music off and
			// the text becomes "Music: off".
			Screens.tap(settings, Screens.button(settings.stage, "Music: on"));
			verify(music).stop();
			// A new Settings reads the stored flag.
			assertFalse(new Settings().isMusicEnabled());
			Screens.tap(settings, Screens.button(settings.stage, "Music: off"));
			assertTrue(new Settings().isMusicEnabled());

			Screens.tap(settings, Screens.button(settings.stage, "Sounds: on"));
			assertFalse(new Settings().isSoundEnabled());
			// Earlier sound calls are cleared, so the check covers only the tap that turns sounds
			// back on.
			clearInvocations(sound);
			Screens.tap(settings, Screens.button(settings.stage, "Sounds: off"));
			verify(sound, never()).play(anyFloat());
			assertTrue(new Settings().isSoundEnabled());

			Screens.back(settings);
			assertInstanceOf(MenuScreen.class, game.getScreen());
			settings = Screens.show(game, new SettingsScreen(game));
			Screens.tap(settings, Screens.imageButton(settings.stage, game, "back"));
			assertInstanceOf(MenuScreen.class, game.getScreen());
			return null;
		});
	}

	@Test
	void resetSignsOutOnlyWhenSignedInAndStartsOver() throws Exception {
		GdxTestSupport.onRenderThread(() -> {
			// The same reset runs once signed out and once signed in, with a fresh game and
			// platform mock each time.
			for (boolean signedIn : new boolean[] {false, true}) {
				PlatformServices platform = mock(PlatformServices.class);
				when(platform.isSignedIn()).thenReturn(signedIn);
				FlobeeyGame game = Screens.newGame(platform);
				game.getProfileManager().getProfile().notifyStars(1, 5);
				game.getSettings().setMusicEnabled(false);
				SettingsScreen settings = Screens.show(game, new SettingsScreen(game));

				Screens.tap(settings, Screens.imageButton(settings.stage, game, "restore"));
				// The question is checked after one zero-delta frame.
				Screens.render(settings, 1, 0f);
				assertTrue(Screens.shows(settings.stage, "Reset the game?"));
				Screens.tap(settings, Screens.button(settings.stage, "No"));
				assertFalse(Screens.shows(settings.stage, "Reset the game?"));

				Screens.tap(settings, Screens.imageButton(settings.stage, game, "restore"));
				Screens.render(settings, 1, 0f);
				Screens.tap(settings, Screens.button(settings.stage, "Yes"));
				// Sign out is called once when signed in and never otherwise.
				verify(platform, signedIn ? times(1) : never()).signOut();
				// Reset turns music back on and sends the game to the menu, which shows 0 of 120
				// stars despite the 5 stars given to level 1.
				assertTrue(game.getSettings().isMusicEnabled());
				MenuScreen menu = (MenuScreen) game.getScreen();
				// One frame is rendered on the menu before its star count is read.
				Screens.render(menu, 1, 0f);
				assertEquals("0/120", Screens.all(menu.stage, ImageTextButton.class).get(1).getText().toString());
			}
			return null;
		});
	}
}
