/*
 * Lists the music tracks with the internal asset path that MusicManager loads for each.
 */
package si.dradatro.flobeey.assets;

public enum MusicTrack {
	MENU("music/menu.wav");

	private final String path;

	MusicTrack(String path) {
		this.path = path;
	}

	public String getPath() {
		return this.path;
	}
}
