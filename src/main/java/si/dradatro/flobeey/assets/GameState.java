/*
 * Loads each sound effect on first request and plays it at the stored volume while enabled.
 * playSound goes through loadSound, which reads the cache and on a miss creates the Sound from the
 * effect's internal path and stores it. The cache reports each drop to onEvict, which the
 * constructor registers, and onEvict disposes that Sound.
 */
package si.dradatro.flobeey.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

import si.dradatro.flobeey.cache.EvictionListener;
import si.dradatro.flobeey.cache.LruCache;

/**
 * Sound effects: each is loaded once and kept in an LRU cache, which disposes what it drops. While
 * disabled, nothing plays.
 */
public final class GameState implements EvictionListener<SoundEffect, Sound> {

	/**
	 * Capacity equals the number of SoundEffect constants, so every effect can be cached at the
	 * same time.
	 */
	private final LruCache<SoundEffect, Sound> sounds = new LruCache<SoundEffect, Sound>(SoundEffect.values().length);
	private float volume = 1f;
	private boolean enabled = true;

	public GameState() {
		this.sounds.setListener(this);
	}

	public Sound loadSound(SoundEffect effect) {
		Sound sound = this.sounds.get(effect);
		if (sound == null) {
			sound = Gdx.audio.newSound(Gdx.files.internal(effect.getPath()));
			this.sounds.put(effect, sound);
		}
		return sound;
	}

	public void playSound(SoundEffect effect) {
		if (this.enabled) {
			// The volume is read at each play, so setVolume only changes plays that come after it.
			loadSound(effect).play(this.volume);
		}
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public void onEvict(SoundEffect effect, Sound sound) {
		sound.dispose();
	}

	public void dispose() {
		for (Sound sound : this.sounds.getValues()) {
			sound.dispose();
		}
	}
}
