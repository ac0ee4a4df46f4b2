/*
 * Touch-down listener on an achievement dialog panel. It plays the click sound and removes
 * whatever panel the screen's dialog field currently holds, reaching the screen through the tile
 * listener that created it.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import si.dradatro.flobeey.assets.SoundEffect;

final class DismissOnTouchListener extends InputListener {
	private AchievementTileListener owner;

	DismissOnTouchListener(AchievementTileListener tileListener) {
		super();
		this.owner = tileListener;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		owner.screen.getGame().getGameState().playSound(SoundEffect.CLICK);
		owner.screen.dialog.remove();
		// Returning true marks the touch as handled.
		return true;
	}
}
