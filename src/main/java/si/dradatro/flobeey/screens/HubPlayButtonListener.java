/*
 * Gives the hub's play button its press feedback from the base listener, then plays the click
 * sound. It replaces the current screen with an AchievementsScreen built from the hub's game and,
 * only after that, notifies the platform.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import si.dradatro.flobeey.assets.SoundEffect;
import si.dradatro.flobeey.scene2d.PressScaleListener;

/**
 * Play button handler: opens the achievements screen, then tells the platform that play was
 * clicked.
 */
final class HubPlayButtonListener extends PressScaleListener {
	private HubScreen menu;

	HubPlayButtonListener(HubScreen menu, Actor btnPlay) {
		super(btnPlay);
		this.menu = menu;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		this.menu.getGame().getGameState().playSound(SoundEffect.CLICK);
		// Each click builds a new AchievementsScreen instance rather than reusing an earlier one.
		this.menu.getGame().setScreen(new AchievementsScreen(this.menu.getGame()));
		this.menu.getGame().getPlatform().onPlayClicked();
	}
}
