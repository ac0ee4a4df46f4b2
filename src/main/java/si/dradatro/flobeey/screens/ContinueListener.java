/*
 * Handler for the pause menu's Continue button. It plays the click sound and calls toggleMenu,
 * which removes the attached pause menu so countdown ticks count again.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import si.dradatro.flobeey.assets.SoundEffect;
import si.dradatro.flobeey.scene2d.PressScaleListener;

final class ContinueListener extends PressScaleListener {
	private LevelScreen owner;

	ContinueListener(LevelScreen screen, Actor target) {
		super(target);
		this.owner = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		this.owner.getGame().getGameState().playSound(SoundEffect.CLICK);
		this.owner.toggleMenu();
	}

}
