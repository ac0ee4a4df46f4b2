/*
 * Repeating task that raises the result panel's star rating by one each run, with a sound, up to
 * the earned count.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.utils.Timer.Task;

import si.dradatro.flobeey.assets.SoundEffect;

final class StarGainTask extends Task {
	private int gained = 0;

	private CounterTask counter;

	StarGainTask(CounterTask counter) {
		this.counter = counter;
	}

	@Override
	public final void run() {
		if (this.gained < this.counter.animation.stars) {
			this.gained++;
			this.counter.animation.result.getStars().setRating(this.gained);
			this.counter.animation.level.getGame().getGameState().playSound(SoundEffect.STAR_GAIN);
		} else {
			this.counter.animation.level.getGame().getPlatform().onLevelEnd();
			cancel();
		}
	}
}
