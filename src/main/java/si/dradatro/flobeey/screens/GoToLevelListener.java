/*
 * Handler for the result panel's refresh button. It plays the click sound and asks the game to
 * switch to this screen's own level id, so the same level is played again.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import si.dradatro.flobeey.assets.SoundEffect;
import si.dradatro.flobeey.scene2d.PressScaleListener;

final class GoToLevelListener extends PressScaleListener {
	private LevelScreen level;

	GoToLevelListener(LevelScreen level, Actor target) {
		super(target);
		this.level = level;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		this.level.getGame().getGameState().playSound(SoundEffect.CLICK);
		this.level.getGame().switchToLevel(this.level.levelId);
	}

}
