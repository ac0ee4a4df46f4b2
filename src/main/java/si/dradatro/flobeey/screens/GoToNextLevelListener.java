/*
 * Handler for the result panel's next button, which finish wires only when the profile's current
 * level is past this one. It plays the click sound and switches to levelId + 1.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import si.dradatro.flobeey.assets.SoundEffect;
import si.dradatro.flobeey.scene2d.PressScaleListener;

final class GoToNextLevelListener extends PressScaleListener {
	private LevelScreen screen;

	GoToNextLevelListener(LevelScreen level, Actor target) {
		super(target);
		this.screen = level;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		this.screen.getGame().getGameState().playSound(SoundEffect.CLICK);
		this.screen.getGame().switchToLevel(this.screen.levelId + 1);
	}

}
