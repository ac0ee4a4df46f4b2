/*
 * Handler for the pause menu's main-menu button. It plays the click sound, replaces the screen
 * with a new MenuScreen, then tells the platform the level has ended.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import si.dradatro.flobeey.assets.SoundEffect;
import si.dradatro.flobeey.scene2d.PressScaleListener;

final class MainMenuListener extends PressScaleListener {
	private LevelScreen owner;

	MainMenuListener(LevelScreen owner, Actor target) {
		super(target);
		this.owner = owner;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		this.owner.getGame().getGameState().playSound(SoundEffect.CLICK);
		this.owner.getGame().setScreen(new MenuScreen(this.owner.getGame()));
		this.owner.getGame().getPlatform().onLevelEnd();
	}

}
