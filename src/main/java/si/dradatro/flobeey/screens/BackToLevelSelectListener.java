/*
 * Click handler that leaves a level: it plays the click sound, then replaces the current screen
 * with a level-select screen for the same game.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import si.dradatro.flobeey.assets.SoundEffect;
import si.dradatro.flobeey.scene2d.PressScaleListener;

final class BackToLevelSelectListener extends PressScaleListener {
	private LevelScreen level;

	BackToLevelSelectListener(LevelScreen level, Actor target) {
		super(target);
		this.level = level;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		this.level.getGame().getGameState().playSound(SoundEffect.CLICK);
		// A new LevelSelectScreen is built on every click rather than reused.
		this.level.getGame().setScreen(new LevelSelectScreen(this.level.getGame()));
	}
}
