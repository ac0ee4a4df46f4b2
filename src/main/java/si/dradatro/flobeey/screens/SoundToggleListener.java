/*
 * Toggles sound effects from the settings screen. A click plays the click sound, flips the stored
 * sound flag, applies the new value to the game state that plays sounds, and rewrites the button
 * label from the bundle.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.I18NBundle;

import si.dradatro.flobeey.assets.GameState;
import si.dradatro.flobeey.assets.Settings;
import si.dradatro.flobeey.assets.SoundEffect;
import si.dradatro.flobeey.scene2d.PressScaleListener;

final class SoundToggleListener extends PressScaleListener {
	private GameState sound;
	private Settings settings;
	private TextButton soundButton;
	private I18NBundle bundle;

	SoundToggleListener(SettingsScreen screen, Actor actor, GameState sound,
			Settings settings, TextButton soundButton, I18NBundle bundle) {
		super(actor);
		this.sound = sound;
		this.settings = settings;
		this.soundButton = soundButton;
		this.bundle = bundle;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// The click is played before the flag changes, so it goes through the state as it was
		// before this click.
		sound.playSound(SoundEffect.CLICK);
		settings.setSoundEnabled(!settings.isSoundEnabled());
		sound.setEnabled(settings.isSoundEnabled());
		// The bundle's "sounds" pattern gets 1 when sound is on and 0 when off, matching the label
		// built by the settings screen.
		soundButton.getLabel().setText(
				bundle.format("sounds", settings.isSoundEnabled() ? 1 : 0));
	}
}
