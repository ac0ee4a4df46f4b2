package si.dradatro.flobeey.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import si.dradatro.flobeey.assets.SoundEffect;
import si.dradatro.flobeey.scene2d.PressScaleListener;

/**
 * Confirms the reset: signs out of the platform when signed in, clears the settings, resets the
 * profile, then returns to the menu.
 */
final class ResetConfirmListener extends PressScaleListener {
	private RestoreButtonListener restore;

	ResetConfirmListener(RestoreButtonListener restoreListener, Actor actor) {
		super(actor);
		this.restore = restoreListener;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		restore.screen.getGame().getGameState().playSound(SoundEffect.CLICK);
		if (restore.screen.getGame().getPlatform().isSignedIn()) {
			restore.screen.getGame().getPlatform().signOut();
		}
		// Both clear and reset run before the new MenuScreen is built, so its progress bar reads
		// the reset stats.
		restore.screen.getGame().getSettings().clear();
		restore.screen.getGame().getProfileManager().reset();
		restore.screen.getGame().setScreen(new MenuScreen(restore.screen.getGame()));
	}
}
