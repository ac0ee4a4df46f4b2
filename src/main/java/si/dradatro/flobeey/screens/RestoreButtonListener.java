/*
 * Restore button handler on the settings screen. A click builds a reset dialog: a question with
 * Yes and No buttons in a window frame wrapped by a content panel, which is then added to the
 * screen's stage. Yes goes to the confirm listener, which reaches the screen through this
 * listener. No goes to the cancel listener, which receives the panel so it can remove it.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import si.dradatro.flobeey.assets.SoundEffect;
import si.dradatro.flobeey.scene2d.PressScaleListener;
import si.dradatro.flobeey.widget.ContentPanel;
import si.dradatro.flobeey.widget.WindowFrame;

final class RestoreButtonListener extends PressScaleListener {
	/**
	 * Package-visible so the confirm and cancel listeners can reach the game through the screen.
	 */
	final SettingsScreen screen;

	RestoreButtonListener(SettingsScreen settingsScreen, Actor actor) {
		super(actor);
		this.screen = settingsScreen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		screen.getGame().getGameState().playSound(SoundEffect.CLICK);
		WindowFrame window = new WindowFrame(screen.getGame().getSkin());
		// The panel is created before the buttons so the cancel listener can be handed it; it is
		// not stored on the screen.
		ContentPanel dialog = new ContentPanel(window, screen.getGame().getSkin());
		Label questionLabel = new Label("Reset the game?", screen.getGame().getSkin());
		questionLabel.setFontScale(0.6f);
		// The column span of 2 puts the question above both buttons of the next row.
		window.add(questionLabel).padBottom(30).colspan(2);
		window.row();
		TextButton yesButton = new TextButton("Yes", screen.getGame().getSkin(), "sec2x");
		yesButton.getLabel().setFontScale(0.8f);
		yesButton.getLabelCell().padTop(8.0f);
		yesButton.setClip(true);
		yesButton.addListener(new ResetConfirmListener(this, yesButton));
		window.add(yesButton);
		TextButton noButton = new TextButton("No", screen.getGame().getSkin(), "sec2x");
		noButton.getLabel().setFontScale(0.8f);
		noButton.getLabelCell().padTop(8.0f);
		noButton.setClip(true);
		noButton.addListener(new ResetCancelListener(this, noButton, dialog));
		window.add(noButton);
		screen.stage.addActor(dialog);
	}
}
