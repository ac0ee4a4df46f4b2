/*
 * Play icon handler on the menu. After the parent press handling it plays the click sound and
 * replaces the screen with a new level select screen.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import si.dradatro.flobeey.assets.SoundEffect;
import si.dradatro.flobeey.scene2d.PressScaleListener;

final class PlayButtonListener extends PressScaleListener {
	private MenuScreen screen;

	PlayButtonListener(MenuScreen menu, Actor actor) {
		super(actor);
		this.screen = menu;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		screen.getGame().getGameState().playSound(SoundEffect.CLICK);
		screen.getGame().setScreen(new LevelSelectScreen(screen.getGame()));
	}
}
