/*
 * Yes button of the menu's quit dialog. It plays the click sound and asks the application to exit.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import si.dradatro.flobeey.assets.SoundEffect;
import si.dradatro.flobeey.scene2d.PressScaleListener;

final class QuitYesListener extends PressScaleListener {
	private MenuScreen screen;

	QuitYesListener(MenuScreen menu, Actor actor) {
		super(actor);
		this.screen = menu;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		screen.getGame().getGameState().playSound(SoundEffect.CLICK);
		// Schedules the application to exit through libGDX rather than stopping it immediately.
		Gdx.app.exit();
	}
}
