/*
 * Keeps one Profile in memory, read lazily from profile.json in local storage, or made new when
 * that file is absent. save serializes the in-memory profile and overwrites the file. Because it
 * goes through getProfile, a save before any read still writes a profile, and reset replaces the
 * cached object before it saves.
 */
package si.dradatro.flobeey.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;

import si.dradatro.flobeey.domain.Profile;

/**
 * Loads the player's profile from a local file on first use and writes it back on save.
 */
public final class ProfileManager {

	private final Json json = new Json();
	private final FileHandle file = Gdx.files.local("profile.json");
	private Profile profile;

	public Profile getProfile() {
		if (this.profile == null) {
			this.profile = this.file.exists() ? this.json.fromJson(Profile.class, this.file) : new Profile();
		}
		return this.profile;
	}

	public void save() {
		this.file.writeString(this.json.toJson(getProfile()), false);
	}

	/**
	 * Starts over with a new profile and saves it at once.
	 */
	public void reset() {
		this.profile = new Profile();
		save();
	}
}
