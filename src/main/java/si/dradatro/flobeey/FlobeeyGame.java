/*
 * libGDX Game that builds the shared services in create() and hands them to screens through
 * getters, which return null before create() runs. No screen is set in create(); the first resize
 * opens the splash screen. switchToLevel shows a loading screen first, then a background thread
 * posts the real switch back to the render thread. The skin loads lazily on the first getSkin().
 * pause saves the profile, and dispose releases the music manager, game state and any skin that
 * was loaded.
 */
package si.dradatro.flobeey;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.I18NBundle;

import java.util.Locale;

import si.dradatro.flobeey.assets.GameState;
import si.dradatro.flobeey.assets.LevelLoader;
import si.dradatro.flobeey.assets.MusicManager;
import si.dradatro.flobeey.assets.ProfileManager;
import si.dradatro.flobeey.assets.Settings;
import si.dradatro.flobeey.screens.LoadingScreen;
import si.dradatro.flobeey.screens.SplashScreen;

/**
 * Root game object. It owns the shared services and switches screens.
 */
public class FlobeeyGame extends Game {

	public static final String TAG = FlobeeyGame.class.getSimpleName();
	/**
	 * Set once by the constructor and never replaced.
	 */
	private final PlatformServices platform;

	private Settings settings;
	private I18NBundle strings;
	private MusicManager musicManager;
	private ProfileManager profileManager;
	private GameState gameState;
	private LevelLoader levelLoader;
	private Skin skin;

	public FlobeeyGame(final PlatformServices platform) {
		this.platform = platform;
	}

	public final Settings getSettings() {
		return this.settings;
	}

	/**
	 * The loading screen is set on the calling thread. The new thread only calls
	 * Gdx.app.postRunnable, so the level screen is built later on the render thread.
	 */
	public final void switchToLevel(final int level) {
		setScreen(new LoadingScreen(this));
		new Thread(new ScreenSwitchTask(this, level)).start();
	}

	public final ProfileManager getProfileManager() {
		return this.profileManager;
	}

	public final LevelLoader getLevelLoader() {
		return this.levelLoader;
	}

	@Override
	public void create() {
		Gdx.app.log(TAG, "Creating game on " + Gdx.app.getType());
		this.settings = new Settings();

		// Strings always load for the en_GB locale, whatever the device locale is.
		this.strings = I18NBundle.createBundle(Gdx.files.internal("i18n/strings"), new Locale("en", "GB"));

		this.musicManager = new MusicManager();
		// Both managers take the same volume, but each has its own switch: music follows
		// isMusicEnabled and sound effects follow isSoundEnabled.
		this.musicManager.setVolume(this.settings.getVolume());
		this.musicManager.setEnabled(this.settings.isMusicEnabled());
		this.gameState = new GameState();
		this.gameState.setVolume(this.settings.getVolume());
		this.gameState.setEnabled(this.settings.isSoundEnabled());

		this.profileManager = new ProfileManager();
		this.profileManager.getProfile();
		this.levelLoader = new LevelLoader();
	}

	public final MusicManager getMusicManager() {
		return this.musicManager;
	}

	@Override
	public void dispose() {
		super.dispose();
		Gdx.app.log(TAG, "Disposing game");
		// musicManager and gameState are assumed set by create(). The skin is null-checked because
		// it exists only if getSkin() was called.
		this.musicManager.dispose();
		this.gameState.dispose();
		if (skin != null) {
			skin.dispose();
		}
	}

	public final GameState getGameState() {
		return this.gameState;
	}

	public final I18NBundle getStrings() {
		return this.strings;
	}

	public final PlatformServices getPlatform() {
		return this.platform;
	}

	public final Skin getSkin() {
		// The first call parses skin/default.json. Its three font textures get linear filtering,
		// so scaled text such as the half-size help lines in HiveScreen is smoothed rather than
		// blocky.
		if (skin == null) {
			skin = new Skin(Gdx.files.internal("skin/default.json"));
			skin.getFont("default-font").getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			skin.getFont("black-font").getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			skin.getFont("black-font2x").getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}
		return skin;
	}

	@Override
	public void pause() {
		super.pause();
		Gdx.app.log(TAG, "Pausing game");
		// Profile progress is written on every pause.
		this.profileManager.save();
	}

	@Override
	public void render() {
		super.render();
	}

	@Override
	public void resize(final int width, final int height) {
		super.resize(width, height);
		Gdx.app.log(TAG, "Resizing game to: " + width + " x " + height);
		// create() sets no screen, so the first resize opens the splash screen. Later resizes keep
		// whatever screen is current.
		if (getScreen() == null) {
			setScreen(new SplashScreen(this));
		}
	}

	@Override
	public void resume() {
		super.resume();
		Gdx.app.log(TAG, "Resuming game");
	}

	@Override
	public void setScreen(final Screen screen) {
		super.setScreen(screen);
		// screen must not be null here, because its class name is read for the log after the super
		// call.
		Gdx.app.log(TAG, "Setting screen: " + screen.getClass().getSimpleName());
	}
}
