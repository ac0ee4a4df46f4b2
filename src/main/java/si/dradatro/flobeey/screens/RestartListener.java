/*
 * Handles the pause menu's restart button: after the base press handling and a click sound, it
 * asks the game to switch to a level and then notifies the platform.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import si.dradatro.flobeey.assets.SoundEffect;
import si.dradatro.flobeey.scene2d.PressScaleListener;

/**
 * Pause menu restart button: reloads the same level id, then reports the level end.
 */
final class RestartListener extends PressScaleListener {
	private LevelScreen owner;

	RestartListener(LevelScreen owner, Actor target) {
		super(target);
		this.owner = owner;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		this.owner.getGame().getGameState().playSound(SoundEffect.CLICK);
		// Passing the owner's own levelId reloads the level being played rather than moving to
		// another.
		this.owner.getGame().switchToLevel(this.owner.levelId);
		this.owner.getGame().getPlatform().onLevelEnd();
	}

}
