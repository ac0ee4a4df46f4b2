/*
 * Wraps one libGDX Preferences store named flobeey-settings. Every getter passes a default for an
 * absent key, and that is how clear, by removing all keys, brings back full volume with music and
 * sound on. Each setter writes its key and flushes at once.
 */
package si.dradatro.flobeey.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Volume and the music and sound flags, kept in libGDX Preferences. Each change is written at
 * once, so it survives a restart.
 */
public final class Settings {

	private final Preferences preferences = Gdx.app.getPreferences("flobeey-settings");

	public float getVolume() {
		return this.preferences.getFloat("volume", 1f);
	}

	public boolean isMusicEnabled() {
		return this.preferences.getBoolean("music", true);
	}

	public void setMusicEnabled(boolean enabled) {
		this.preferences.putBoolean("music", enabled);
		save();
	}

	public boolean isSoundEnabled() {
		return this.preferences.getBoolean("sound", true);
	}

	public void setSoundEnabled(boolean enabled) {
		this.preferences.putBoolean("sound", enabled);
		save();
	}

	public void save() {
		this.preferences.flush();
	}

	/**
	 * Back to the defaults: full volume, music and sounds on.
	 */
	public void clear() {
		this.preferences.clear();
		save();
	}
}
