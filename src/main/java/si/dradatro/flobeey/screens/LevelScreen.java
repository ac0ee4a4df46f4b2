/*
 * Abstract base for a timed level. The constructor loads the level, builds the stage and HUD,
 * preloads sounds, and sets up a 20-second clock that CountdownTask counts down in 0.1-second
 * steps from the first touch. Play counts as paused whenever a dialog actor is attached. finish
 * scores the run, updates the profile and reports to the platform, then shows a popup that
 * ResultAnimation replaces after a second with the result panel and its button listeners.
 */
package si.dradatro.flobeey.screens;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Timer.Task;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

import si.dradatro.flobeey.FlobeeyGame;
import si.dradatro.flobeey.assets.GameState;
import si.dradatro.flobeey.assets.SoundEffect;
import si.dradatro.flobeey.domain.Level;
import si.dradatro.flobeey.domain.Profile;
import si.dradatro.flobeey.stage.GameStage;
import si.dradatro.flobeey.widget.ContentPanel;
import si.dradatro.flobeey.widget.GameMenuPanel;
import si.dradatro.flobeey.widget.Popup;
import si.dradatro.flobeey.widget.PauseMenu;
import si.dradatro.flobeey.widget.ResultPanel;
import si.dradatro.flobeey.widget.TextBox;
import si.dradatro.flobeey.widget.WindowFrame;

public abstract class LevelScreen extends BaseScreen {

	/**
	 * Minimum number of earned stars for a completed level to count as passed and unlock the next
	 * one.
	 */
	private static int requiredStars = 4;

	/**
	 * Holds the single overlay: the pause menu, help panel, end popup or result panel. It is
	 * assigned before being added to the stage.
	 */
	protected Actor dialog;

	protected int score = 0;

	private int stars = 0;

	protected boolean completed = false; 

	final int levelId;

	final String levelName;

	protected final Level level;

	/**
	 * BigDecimal keeps the repeated 0.1 subtraction exact, so the clock lands exactly on whole
	 * seconds and on zero.
	 */
	final BigDecimal tickAmount;

	protected BigDecimal timeLeft;

	final NumberFormat timeFormat;

	protected final Task countdown;

	final GameStage stage;

	final GameMenuPanel hud; 

	public LevelScreen(FlobeeyGame game, int levelId) {
		super(game);

		this.levelId = levelId;
		this.levelName = getGame().getLevelLoader().getLevelName(levelId);
		this.level = game.getLevelLoader().getLevel(levelId);

		// Timer
		this.tickAmount = new BigDecimal("0.1");
		this.timeLeft = new BigDecimal("20.0");
		// US locale with at least two integer and two fraction digits: 20.0 shows as "20.00" and
		// 5.3 as "05.30".
		this.timeFormat = NumberFormat.getNumberInstance(Locale.US);
		this.timeFormat.setMinimumFractionDigits(2);
		this.timeFormat.setMinimumIntegerDigits(2);
		this.countdown = new CountdownTask(this, game);

		// Main stage
		stage = new GameStage(getBatch(), 854.0f, 480.0f);
		addStage(stage);
		// Index 0 puts this stage ahead of every processor already in the multiplexer.
		getInputMultiplexer().addProcessor(0, stage);

		// HUD
		this.hud = new GameMenuPanel(getGame().getSkin());
		this.hud.getPauseButton().addListener(new PauseButtonListener(this, this.hud.getPauseButton()));
		this.hud.getHelpButton().addListener(new HelpButtonListener(this, this.hud.getHelpButton()));
		this.stage.addActor(this.hud);
		this.hud.getTimeButton().setText(this.timeFormat.format(this.timeLeft.doubleValue()));

		// Preload sounds
		GameState gameState = getGame().getGameState();
		gameState.loadSound(SoundEffect.FINISH);
		gameState.loadSound(SoundEffect.TICK);
		gameState.loadSound(SoundEffect.TIMER_STOP);
		gameState.loadSound(SoundEffect.COUNTER);
		gameState.loadSound(SoundEffect.COUNTER_LAST);
		gameState.loadSound(SoundEffect.STAR_GAIN);

		// Report screen view
		getGame().getPlatform().trackScreen("Game " + levelId);
	}

	private void showMessage(String text) {
		TextBox label = this.hud.getTitleBox();
		label.setText(text);
		// The box starts at scale 0 so the sequence grows the text in. It fades in over 0.05 s,
		// grows to full size in 0.2 s, settles at 0.75 in 0.2 s, holds for 1 s and fades out over
		// 0.3 s, about 1.75 s in total, before ClearLabelTask blanks it.
		label.setScale(0f);

		label.addAction(sequence(fadeIn(0.05f), scaleTo(1.0f, 1.0f, 0.2f),
				scaleTo(0.75f, 0.75f, 0.2f), delay(1.f), fadeOut(0.3f),
				run(new ClearLabelTask(this, label))));
	}

	@Override
	protected final void toggleMenu() {
		// Classes are matched exactly, so a subclass of either panel falls through to the last
		// branch. That branch handles the end popup and the result panel by leaving for level
		// select.
		if (this.dialog != null && this.dialog.hasParent()) {
			if (this.dialog.getClass().equals(PauseMenu.class)) {
				this.dialog.remove();
			} else if (this.dialog.getClass().equals(ContentPanel.class)) {
				closeDialog();
			} else {
				getGame().setScreen(new LevelSelectScreen(getGame()));
			}
		} else {
			PauseMenu dialog = new PauseMenu(getGame().getSkin());

			// on click listeners
			dialog.getContinueButton().addListener(new ContinueListener(this, dialog.getContinueButton()));
			dialog.getRestartButton().addListener(new RestartListener(this, dialog.getRestartButton()));
			dialog.getChooseLevelButton().addListener(new ChooseLevelListener(this, dialog.getChooseLevelButton()));
			dialog.getMainMenuButton().addListener(new MainMenuListener(this, dialog.getMainMenuButton()));

			// add to world
			this.dialog = dialog;
			this.stage.addActor(this.dialog);
		}
	}

	protected final void setStars(int stars) {
		// The HUD rating and the "+1 star" message change only when the value differs, so
		// repeating the same count is silent.
		if (this.stars != stars) {
			this.stars = stars;
			this.hud.getStars().setRating(stars);
			showMessage("+1 star");
		}
	}

	protected final void addTime(BigDecimal seconds) {
		getGame().getGameState().playSound(SoundEffect.CLOCK);
		this.timeLeft = this.timeLeft.add(seconds);
		// Only the integer part is shown: adding 2.5 seconds displays "+2 sec".
		showMessage("+" + seconds.intValue() + " sec");
	}

	protected final void finish(boolean completed) {
		// Determine stars
		this.countdown.cancel();
		final Profile profile = getGame().getProfileManager().getProfile();
		profile.notifyScore(this.levelId, this.score);
		// Stars are the score divided by the level's per-star value, capped at 5. With 10 per
		// star, a score of 47 earns 4, which meets requiredStars. The divisor must not be 0.
		int earnedStars = this.score / this.level.getFlowers2Stars();
		earnedStars = earnedStars > 5 ? 5 : earnedStars;
		profile.notifyStars(this.levelId, earnedStars);
		profile.setCredits(this.score);
		if (completed && earnedStars >= LevelScreen.requiredStars) {
			// Only moves progress forward, and not past the last level, 24; replaying an earlier
			// level never sets it back.
			if (profile.getCurrentLevelId() <= this.levelId && this.levelId < 24) {
				profile.setCurrentLevelId(this.levelId + 1);
			}
		}

		// Report score
		getGame().getPlatform().submitScore(this.levelName, this.score);
		getGame().getPlatform().submitLevelScore(this.levelId, this.score);

		// Create score dialog
		final ResultPanel dialog = new ResultPanel(getGame().getSkin(), profile.getCurrentLevelId() > this.levelId);
		dialog.getTitleLabel().setText("Level " + (completed ? (earnedStars >= LevelScreen.requiredStars ? "completed" : "incomplete") : "failed"));
		dialog.getDetailLabel().setText("Best: " + profile.getHighScore(this.levelId));

		// On click actions
		dialog.getBackButton().addListener(new BackToLevelSelectListener(this, dialog.getBackButton()));
		dialog.getLeaderboardButton().setBadgeState(getGame().getPlatform().isSignedIn() ? 3 : 2);
		dialog.getLeaderboardButton().addListener(new LeaderboardListener(this, dialog.getLeaderboardButton()));
		dialog.getRefreshButton().addListener(new GoToLevelListener(this, dialog.getRefreshButton()));
		if (profile.getCurrentLevelId() > this.levelId) {
			dialog.getNextButton().addListener(new GoToNextLevelListener(this, dialog.getNextButton()));
		}

		// Change dialog
		this.dialog = new Popup(getGame().getSkin(), completed ? "WOOOHOHOOOOOOO!!!" : "TIME'S UP!");
		// delay wraps the run action, so ResultAnimation swaps the popup for the result panel one
		// second after it appears.
		this.dialog.addAction(sequence(delay(1.f, run(new ResultAnimation(this, dialog, earnedStars)))));
		this.stage.addActor(this.dialog);
	}

	protected void showHelpDialog() {
		final ContentPanel dialog = new ContentPanel(new WindowFrame(getGame().getSkin()), getGame().getSkin());
		dialog.addListener(new CloseDialogListener(this));
		this.dialog = dialog;
		this.stage.addActor(this.dialog);
	}

	protected void closeDialog() {
		this.dialog.remove();
	}

	protected final boolean isPlaying() {
		// A removed dialog keeps its reference but loses its parent, which resumes play.
		return this.countdown.isScheduled() && (this.dialog == null || !this.dialog.hasParent());
	}

	@Override
	public void dispose() {
		super.dispose();
		// libGDX Timer tasks run apart from the screen, so a scheduled countdown is cancelled
		// here.
		if (this.countdown != null && this.countdown.isScheduled()) {
			this.countdown.cancel();
		}
	}

	protected final int getLevelId() {
		return this.levelId;
	}

	@Override
	public void show() {
		super.show();
		showMessage(getGame().getStrings().format("level", this.levelId));
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Only a touch that finds the countdown unscheduled with time left starts it, with a 0.1 s
		// delay and then every 0.1 s.
		if (!this.countdown.isScheduled() && this.timeLeft.doubleValue() > 0) {
			Timer.schedule(this.countdown, this.tickAmount.floatValue(), this.tickAmount.floatValue());
		}
		return super.touchDown(screenX, screenY, pointer, button);
	}

}
