/*
 * Click handler for a button on the achievements screen. After the inherited press handling, it
 * plays the click sound and asks the platform to show achievements, reaching both through the
 * screen's game.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import si.dradatro.flobeey.assets.SoundEffect;
import si.dradatro.flobeey.scene2d.PressScaleListener;

final class AchievementsButtonListener extends PressScaleListener {
	private AchievementsScreen screen;

	AchievementsButtonListener(AchievementsScreen screen, Actor target) {
		super(target);
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		screen.getGame().getGameState().playSound(SoundEffect.CLICK);
		screen.getGame().getPlatform().showAchievements();
	}

}
