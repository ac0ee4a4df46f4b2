/*
 * Input listener that closes the level's open dialog as soon as a touch goes down on it, after
 * playing the click sound.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import si.dradatro.flobeey.assets.SoundEffect;

final class CloseDialogListener extends InputListener {

	private LevelScreen level;

	CloseDialogListener(LevelScreen screen) {
		this.level = screen;	
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		this.level.getGame().getGameState().playSound(SoundEffect.CLICK);
		this.level.closeDialog();
		// Returning true marks the touch as handled in scene2d.
		return true;
	}

}
