/*
 * No button of the menu's quit dialog. It plays the click sound and removes the dialog from the
 * stage.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import si.dradatro.flobeey.assets.SoundEffect;
import si.dradatro.flobeey.scene2d.PressScaleListener;

final class QuitNoListener extends PressScaleListener {
	private MenuScreen screen;

	QuitNoListener(MenuScreen menu, Actor actor) {
		super(actor);
		this.screen = menu;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		screen.getGame().getGameState().playSound(SoundEffect.CLICK);
		// The dialog field is set by onBack before this button can be clicked, so it is non-null
		// here.
		screen.quitDialog.remove();
	}
}
