/*
 * Handles a click on one achievement tile. After the parent press handling it plays the click
 * sound, then builds a window frame, wraps it in a content panel titled with this tile's number,
 * and adds the panel to the screen's stage. The panel is stored in the screen's shared dialog
 * field, which the dismiss listener and the screen's back handling both read.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import si.dradatro.flobeey.assets.SoundEffect;
import si.dradatro.flobeey.scene2d.PressScaleListener;
import si.dradatro.flobeey.widget.ContentPanel;
import si.dradatro.flobeey.widget.WindowFrame;

final class AchievementTileListener extends PressScaleListener {
	/**
	 * Package-visible so DismissOnTouchListener can reach the screen's dialog through this
	 * listener.
	 */
	final AchievementsScreen screen;
	private int index;

	AchievementTileListener(AchievementsScreen achievementsScreen, Actor actor, int tileIndex) {
		super(actor);
		this.screen = achievementsScreen;
		this.index = tileIndex;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		screen.getGame().getGameState().playSound(SoundEffect.CLICK);
		WindowFrame window = new WindowFrame(screen.getGame().getSkin());
		// Replaces any earlier panel reference; only the newest dialog is tracked.
		screen.dialog = new ContentPanel(window, screen.getGame().getSkin());
		screen.dialog.addListener(new DismissOnTouchListener(this));
		Label titleLabel = new Label("Achievement " + index, screen.getGame().getSkin());
		titleLabel.setFontScale(0.6f);
		window.add(titleLabel);
		screen.stage.addActor(screen.dialog);
	}
}
