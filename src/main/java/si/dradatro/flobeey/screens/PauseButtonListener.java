/*
 * Handler for the HUD pause button. It plays the click sound and calls toggleMenu, which opens the
 * pause menu, closes an open one, or leaves for level select once an end dialog is up.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import si.dradatro.flobeey.assets.SoundEffect;
import si.dradatro.flobeey.scene2d.PressScaleListener;

final class PauseButtonListener extends PressScaleListener {
	private LevelScreen owner;

	PauseButtonListener(LevelScreen owner, Actor target) {
		super(target);
		this.owner = owner;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		this.owner.getGame().getGameState().playSound(SoundEffect.CLICK);
		this.owner.toggleMenu();
	}

}
