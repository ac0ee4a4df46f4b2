/*
 * Handler for the HUD help button. It plays the click sound and opens the help panel; while that
 * panel is attached, isPlaying is false and the countdown does not advance.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import si.dradatro.flobeey.assets.SoundEffect;
import si.dradatro.flobeey.scene2d.PressScaleListener;

final class HelpButtonListener extends PressScaleListener {
	private LevelScreen owner;

	HelpButtonListener(LevelScreen owner, Actor target) {
		super(target);
		this.owner = owner;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		this.owner.getGame().getGameState().playSound(SoundEffect.CLICK);
		this.owner.showHelpDialog();
	}

}
