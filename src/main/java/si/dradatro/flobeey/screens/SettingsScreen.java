/*
 * Builds the settings screen on its own fixed-size stage. A tiled background sits under a table
 * with the title, a language button, music and sound toggles, and a bottom row of back and restore
 * buttons. The toggles share the game's settings, music manager, game state and string bundle, and
 * each rewrites its own label when clicked. The back key always returns to the menu.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TiledDrawable;
import com.badlogic.gdx.utils.I18NBundle;

import si.dradatro.flobeey.FlobeeyGame;
import si.dradatro.flobeey.assets.GameState;
import si.dradatro.flobeey.assets.MusicManager;
import si.dradatro.flobeey.assets.Settings;
import si.dradatro.flobeey.stage.GameStage;

public final class SettingsScreen extends BaseScreen {

	/**
	 * Package-visible so RestoreButtonListener can add its dialog to this stage.
	 */
	final GameStage stage;

	public SettingsScreen(final FlobeeyGame game) {
		super(game);
		// The stage uses a virtual size of 854 by 480 units.
		stage = new GameStage(getBatch(), 854f, 480f);
		addStage(stage);
		getInputMultiplexer().addProcessor(stage);

	}

	@Override
	protected final void onBack() {
		// Always leaves for the menu, even while a reset dialog is open.
		getGame().setScreen(new MenuScreen(getGame()));
	}

	@Override
	public final void show() {
		super.show();

		Table bgTable = new Table(getGame().getSkin());
		bgTable.setBackground(new TiledDrawable(
				getGame().getSkin().getRegion("background1")));
		bgTable.setFillParent(true);
		stage.addActor(bgTable);

		Table table = new Table(getGame().getSkin());
		table.setBackground("background");
		table.setFillParent(true);
		table.pad(10f);

		I18NBundle strings = getGame().getStrings();

		Label settingsLabel = new Label(strings.get("settings"),
				getGame().getSkin());
		// The column span of 2 matches the bottom row's two cells, the back and restore buttons.
		table.add(settingsLabel).expandX().center().colspan(2).padTop(15f);
		table.row();

		// The label is the fixed prefix followed by the bundle locale's language code.
		TextButton langButton = new TextButton("Language: EN" + strings.getLocale().getLanguage(),
				getGame().getSkin(), "sec3x");
		langButton.getLabel().setFontScale(0.75f);
		// With bottom alignment and vertical expansion, the language button sits low in its
		// stretched cell; with the sound button top-aligned, the music button ends up between them
		// in the middle.
		table.add(langButton).bottom().expandY().colspan(2);
		table.row();

		// These are fetched once and shared with both toggle listeners, so the listeners change
		// the same objects the labels are built from.
		final Settings settings = getGame().getSettings();
		final MusicManager music = getGame().getMusicManager();
		final GameState sound = getGame().getGameState();

		// The bundle receives 1 when music is on and 0 when off, matching what MusicToggleListener
		// writes after a click.
		TextButton musicButton = new TextButton(strings.format("music",
				settings.isMusicEnabled() ? 1 : 0), getGame().getSkin(), "sec3x");
		musicButton.getLabel().setFontScale(0.75f);
		musicButton.setClip(true);
		// The button is passed twice: once as the actor the press scale acts on, and once as the
		// button whose label is rewritten.
		musicButton.addListener(new MusicToggleListener(this, musicButton, sound, settings, music,
				musicButton, strings));

		table.add(musicButton).center().colspan(2).pad(10f);
		table.row();

		TextButton soundButton = new TextButton(strings.format("sounds",
				settings.isSoundEnabled() ? 1 : 0), getGame().getSkin(), "sec3x");
		soundButton.getLabel().setFontScale(0.75f);
		soundButton.setClip(true);
		soundButton.addListener(new SoundToggleListener(this, soundButton, sound, settings,
				soundButton, strings));

		table.add(soundButton).top().expandY().colspan(2);
		table.row();

		ImageButton backButton = new ImageButton(getGame().getSkin(), "back");
		backButton.setClip(true);
		backButton.addListener(new SettingsBackListener(this, backButton));
		table.add(backButton).left();

		ImageButton restoreButton = new ImageButton(getGame().getSkin(), "restore");
		restoreButton.setClip(true);
		restoreButton.addListener(new RestoreButtonListener(this, restoreButton));
		table.add(restoreButton).right();
		stage.addActor(table);

	}

}
