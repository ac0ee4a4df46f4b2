/*
 * Toggles music from the settings screen. A click plays the click sound and flips the stored music
 * flag. It then pushes the new value to the music manager, rewrites the button label from the
 * bundle, and starts the menu track when music is now on.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.I18NBundle;

import si.dradatro.flobeey.assets.GameState;
import si.dradatro.flobeey.assets.MusicManager;
import si.dradatro.flobeey.assets.MusicTrack;
import si.dradatro.flobeey.assets.Settings;
import si.dradatro.flobeey.assets.SoundEffect;
import si.dradatro.flobeey.scene2d.PressScaleListener;

final class MusicToggleListener extends PressScaleListener {
	private GameState sound;
	private Settings settings;
	private MusicManager music;
	private TextButton musicButton;
	private I18NBundle bundle;

	MusicToggleListener(SettingsScreen screen, Actor actor, GameState sound,
			Settings settings, MusicManager music, TextButton musicButton, I18NBundle bundle) {
		super(actor);
		this.sound = sound;
		this.settings = settings;
		this.music = music;
		this.musicButton = musicButton;
		this.bundle = bundle;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// The click sound plays before any music state changes.
		sound.playSound(SoundEffect.CLICK);
		// The flag is flipped first and then read back, so every later step sees the new value.
		settings.setMusicEnabled(!settings.isMusicEnabled());
		music.setEnabled(settings.isMusicEnabled());
		// The bundle's "music" pattern gets 1 when music is on and 0 when off, the same argument
		// the settings screen uses for the initial label.
		musicButton.getLabel().setText(
				bundle.format("music", settings.isMusicEnabled() ? 1 : 0));
		// Only switching on starts the menu track; switching off only calls setEnabled(false).
		if (settings.isMusicEnabled()) {
			music.playMusic(MusicTrack.MENU);
		}

	}
}
