/*
 * No button of the reset dialog. It plays the click sound through the settings screen reached via
 * the restore listener, then removes the dialog panel it was given.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import si.dradatro.flobeey.assets.SoundEffect;
import si.dradatro.flobeey.scene2d.PressScaleListener;
import si.dradatro.flobeey.widget.ContentPanel;

final class ResetCancelListener extends PressScaleListener {
	private RestoreButtonListener restore;
	/**
	 * This is the panel containing this button, supplied by RestoreButtonListener when the dialog
	 * is built.
	 */
	private ContentPanel dialog;

	ResetCancelListener(RestoreButtonListener restoreListener, Actor actor,
			ContentPanel dialogPanel) {
		super(actor);
		this.restore = restoreListener;
		this.dialog = dialogPanel;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		restore.screen.getGame().getGameState().playSound(SoundEffect.CLICK);
		dialog.remove();
	}
}
