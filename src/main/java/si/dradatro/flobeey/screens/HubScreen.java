/*
 * Base for menu screens built on one 854×480 stage. The constructor layers a tiled background
 * under a gradient and prepares an empty, padded, full-size button table. show() starts the menu
 * music and fills that table from the current profile and platform in three rows: the achievement
 * and star counts, then a vertical spacer, then the play and settings buttons. Subclasses reach
 * the stage and the table through the protected fields.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TiledDrawable;

import si.dradatro.flobeey.FlobeeyGame;
import si.dradatro.flobeey.assets.MusicTrack;
import si.dradatro.flobeey.domain.Profile;
import si.dradatro.flobeey.stage.GameStage;
import si.dradatro.flobeey.widget.BadgeButton;

public abstract class HubScreen extends BaseScreen {

	protected final GameStage stage;

	protected final Table buttonTable;

	public HubScreen(FlobeeyGame game) {
		super(game);

		// Set up actor root
		this.stage = new GameStage(getBatch(), 854.0f, 480.0f);
		addStage(this.stage);
		// The stage is appended to the end of the input multiplexer, so processors added earlier
		// see input first.
		getInputMultiplexer().addProcessor(this.stage);

		// Background image
		Table bg = new Table(getGame().getSkin());
		bg.setBackground(new TiledDrawable(getGame().getSkin().getRegion("background1")));
		bg.setFillParent(true);
		// Actors draw in the order they are added, so this tiled layer lies beneath the gradient
		// added next.
		this.stage.addActor(bg);

		// Gradient background
		Table background = new Table(getGame().getSkin());
		background.setBackground("background");
		background.setFillParent(true);
		this.stage.addActor(background);

		// Table structure
		this.buttonTable = new Table(getGame().getSkin());
		this.buttonTable.pad(10f);
		this.buttonTable.setFillParent(true);
	}

	@Override
	public void show() {
		super.show();

		getGame().getMusicManager().playMusic(MusicTrack.MENU);

		Profile profile = getGame().getProfileManager().getProfile();

		// Achievements count
		ImageTextButton btnAchievements = new ImageTextButton(profile.getAchievements() + "/24", getGame().getSkin(), "trophy");
		btnAchievements.getLabel().setFontScale(0.8f);
		btnAchievements.getLabelCell().center().padTop(7f).padRight(20f).expandX();
		btnAchievements.getImageCell().left().padLeft(20f);
		this.buttonTable.add(btnAchievements).left();

		// Grow cell
		this.buttonTable.add().expandX().center();

		// Star stats
		ImageTextButton btnStars = new ImageTextButton(profile.getAchievedStars() + "/120", getGame().getSkin(), "stars");
		btnStars.getLabel().setFontScale(0.8f);
		btnStars.getLabelCell().center().padTop(7f).padRight(20f).expandX();
		btnStars.getImageCell().left().padLeft(20f);
		this.buttonTable.add(btnStars).right();

		// Next row
		this.buttonTable.row();

		// Grow cell
		this.buttonTable.add().colspan(3).center().expandY();

		// Next row
		this.buttonTable.row();

		// On click actions
		BadgeButton btnPlay = new BadgeButton(getGame().getSkin(), "play");
		// The badge state is chosen from whether the platform reports the player as signed in.
		btnPlay.setBadgeState(getGame().getPlatform().isSignedIn() ? 3 : 2);
		btnPlay.setClip(true);
		btnPlay.addListener(new HubPlayButtonListener(this, btnPlay));

		// Settings button
		ImageButton btnSettings = new ImageButton(getGame().getSkin(), "settings");
		btnSettings.setClip(true);
		btnSettings.addListener(new SettingsButtonListener(this, btnSettings));

		// Add buttons to table
		this.buttonTable.add(btnPlay).left();
		this.buttonTable.add().expandX();
		this.buttonTable.add(btnSettings).right();
	}
}
