/*
 * Main menu built on the hub screen's stage and button table. The screen loads its own play atlas,
 * which dispose frees. On show it adds a hearts backdrop, fills three fixed cells of the button
 * table with the logo, play icon and a star progress bar, then adds that table. The back key
 * toggles a quit dialog whose Yes and No listeners read the quitDialog field.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import si.dradatro.flobeey.FlobeeyGame;
import si.dradatro.flobeey.widget.ContentPanel;
import si.dradatro.flobeey.widget.Popup;
import si.dradatro.flobeey.widget.PlayIcon;
import si.dradatro.flobeey.widget.ProgressBar;
import si.dradatro.flobeey.widget.WindowFrame;

/**
 * Main menu screen showing the logo, the play button and the progress of
 * achieved stars.
 */
public final class MenuScreen extends HubScreen {

	/**
	 * Null until the first back press; package-visible so QuitNoListener can remove it.
	 */
	Popup quitDialog;
	/**
	 * Loaded when the screen is constructed and freed in dispose, so it lives for the whole
	 * screen.
	 */
	private final TextureAtlas atlas = new TextureAtlas(Gdx.files.internal("gfx/play.pack"));

	public MenuScreen(FlobeeyGame game) {
		super(game);
		// Reports the screen name to the platform once per construction, not per show.
		getGame().getPlatform().trackScreen("Menu");
	}

	@Override
	protected final void onBack() {
		// A second back press while the dialog is shown closes it; otherwise a fresh dialog is
		// built each time.
		if (quitDialog != null && quitDialog.hasParent()) {
			quitDialog.remove();
		} else {
			WindowFrame window = new WindowFrame(getGame().getSkin());

			Label exitLabel = new Label("Did you want to quit?", getGame().getSkin());
			exitLabel.setFontScale(0.6f);
			// The column span of 2 lets the question span both the Yes and No buttons below it.
			window.add(exitLabel).padBottom(30).colspan(2);

			window.row();
			TextButton yesButton = new TextButton("Yes", getGame().getSkin(), "sec2x");
			yesButton.getLabel().setFontScale(0.8f);
			yesButton.getLabelCell().padTop(8.0f);
			yesButton.setClip(true);
			yesButton.addListener(new QuitYesListener(this, yesButton));
			window.add(yesButton);

			TextButton noButton = new TextButton("No", getGame().getSkin(), "sec2x");
			noButton.getLabel().setFontScale(0.8f);
			noButton.getLabelCell().padTop(8.0f);
			noButton.setClip(true);
			noButton.addListener(new QuitNoListener(this, noButton));
			window.add(noButton);

			// The window is wrapped only after its rows are filled.
			quitDialog = new ContentPanel(window, getGame().getSkin());

			stage.addActor(quitDialog);
		}
	}

	@Override
	public final void dispose() {
		super.dispose();
		if (atlas != null) {
			atlas.dispose();
		}
	}

	@Override
	public final void show() {
		super.show();
		Gdx.app.log(FlobeeyGame.TAG, "Show screen: " + getClass().getSimpleName());

		Image hearts = new Image(getGame().getSkin().getRegion("hearts"));
		Table support = new Table(getGame().getSkin());
		support.setFillParent(true);
		support.add(hearts).expandY();

		stage.addActor(support);

		Image logoImage = new Image(getGame().getSkin().getRegion("logo"));
		// Cells 1, 3 and 5 of the HubScreen button table hold the logo, play icon and progress bar;
		// these indices depend on that layout's cell order.
		buttonTable.getCells().get(1).setActor(logoImage);
		// The play icon is drawn from the atlas loaded by this screen.
		PlayIcon playIcon = new PlayIcon(atlas);
		playIcon.addListener(new PlayButtonListener(this, playIcon));

		buttonTable.getCells().get(3).setActor(playIcon);

		ProgressBar progressBar = new ProgressBar(getGame().getSkin());
		buttonTable.getCells().get(5).setActor(progressBar);
		// Converts achieved stars to a whole percentage of 120 using float division, then
		// truncates; for example 30 stars gives 25 and 45 stars gives 37.5, which becomes 37.
		progressBar.setProgress((int) (getGame().getProfileManager().getProfile().getAchievedStars() / 120f * 100));

		// Added after the hearts table so the button table draws above it.
		stage.addActor(buttonTable);
	}

}
