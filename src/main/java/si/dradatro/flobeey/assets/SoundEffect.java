/*
 * Lists the sound effects with their internal asset paths. GameState keys its cache by these
 * constants and sizes it by their count, so a new constant also enlarges that cache.
 */
package si.dradatro.flobeey.assets;

public enum SoundEffect {
	FLOWER("sfx/flower.wav"),
	CLOCK("sfx/clock.wav"),
	SPEEDUP("sfx/speedup.wav"),
	FINISH("sfx/finish.wav"),
	TICK("sfx/tick.wav"),
	TIMER_STOP("sfx/timer_stop.wav"),
	COUNTER("sfx/counter.wav"),
	COUNTER_LAST("sfx/counter_last.wav"),
	STAR_GAIN("sfx/star_gain.wav"),
	CLICK("sfx/click.wav");

	private final String path;

	SoundEffect(String path) {
		this.path = path;
	}

	public String getPath() {
		return this.path;
	}
}
