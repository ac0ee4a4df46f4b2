/*
 * Keeps at most one Music instance along with the track it came from, and applies the stored
 * volume and enabled flag to it. playMusic loads only when the track differs, disposing the old
 * instance first; setVolume and setEnabled act at once on whatever is loaded.
 */
package si.dradatro.flobeey.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

/**
 * Plays one looping track at a time; while disabled the track is kept but stays silent.
 */
public final class MusicManager {

	private MusicTrack track;
	private Music music;
	private float volume = 1f;
	private boolean enabled = true;

	/**
	 * The same track goes on where it is; another one replaces it.
	 */
	public void playMusic(MusicTrack track) {
		if (track != this.track) {
			dispose();
			this.track = track;
			this.music = Gdx.audio.newMusic(Gdx.files.internal(track.getPath()));
			this.music.setLooping(true);
			this.music.setVolume(this.volume);
		}
		// A repeat call with the same track neither reloads nor restarts it. While disabled, a new
		// track is loaded but stays silent until setEnabled(true).
		if (this.enabled && !this.music.isPlaying()) {
			this.music.play();
		}
	}

	public void setVolume(float volume) {
		this.volume = volume;
		if (this.music != null) {
			this.music.setVolume(volume);
		}
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		if (this.music == null) {
			return;
		}
		if (enabled) {
			this.music.play();
		} else {
			// The track is stopped rather than paused, so turning music back on starts it from its
			// beginning.
			this.music.stop();
		}
	}

	public void dispose() {
		if (this.music != null) {
			this.music.dispose();
			this.music = null;
			this.track = null;
		}
	}
}
