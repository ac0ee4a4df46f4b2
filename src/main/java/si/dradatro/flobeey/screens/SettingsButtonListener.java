/*
 * Click handler for the hub's settings button. The parent PressScaleListener runs first, then the
 * click sound plays and the game switches to a new SettingsScreen.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import si.dradatro.flobeey.assets.SoundEffect;
import si.dradatro.flobeey.scene2d.PressScaleListener;

/**
 * Hub settings button: plays the click and opens the settings screen.
 */
final class SettingsButtonListener extends PressScaleListener {
	private HubScreen screen;

	SettingsButtonListener(final HubScreen screen, final Actor actor) {
		super(actor);
		this.screen = screen;
	}

	@Override
	public final void clicked(final InputEvent event, final float x, final float y) {
		super.clicked(event, x, y);
		this.screen.getGame().getGameState().playSound(SoundEffect.CLICK);
		// A new SettingsScreen is created on every click, and the hub screen is not disposed here.
		this.screen.getGame().setScreen(new SettingsScreen(this.screen.getGame()));
	}
}
