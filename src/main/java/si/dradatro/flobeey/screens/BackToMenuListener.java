/*
 * Back button handler for the achievements screen. After the parent press handling it plays the
 * click sound, saves the settings, and replaces the screen with a new menu screen.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import si.dradatro.flobeey.assets.SoundEffect;
import si.dradatro.flobeey.scene2d.PressScaleListener;

final class BackToMenuListener extends PressScaleListener {
	private AchievementsScreen screen;

	BackToMenuListener(AchievementsScreen achievementsScreen, Actor actor) {
		super(actor);
		this.screen = achievementsScreen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		screen.getGame().getGameState().playSound(SoundEffect.CLICK);
		// Settings are saved before the screen switch, so the save happens while this screen is
		// still current.
		screen.getGame().getSettings().save();
		screen.getGame().setScreen(new MenuScreen(screen.getGame()));
	}
}
