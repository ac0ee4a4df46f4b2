/*
 * Repeating task that counts the result panel's score label up from zero to the level score, with
 * a sound on each step. When the count reaches the score, it pulses the label, plays a final
 * sound, starts StarGainTask and cancels itself.
 */
package si.dradatro.flobeey.screens;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Timer.Task;

import si.dradatro.flobeey.assets.SoundEffect;
import si.dradatro.flobeey.widget.TextBox;

final class CounterTask extends Task {

	final ResultAnimation animation;

	private int count = 0;

	private int step;

	private TextBox label;

	CounterTask(ResultAnimation resultAnimation, int step, TextBox textBox) {
		this.animation = resultAnimation;
		this.step = step;
		this.label = textBox;
	}

	@Override
	public final void run() {
		if (this.count < this.animation.level.score) {
			// Step but don't over-step 
			this.count = this.count + this.step < this.animation.level.score ? this.count + this.step : count + 1;
			this.label.setText(this.count + "");
			this.animation.level.getGame().getGameState().playSound(SoundEffect.COUNTER);
		} else {
			// Stop and start the star task
			this.label.clearActions();
			this.label.addAction(sequence(
					scaleTo(0.5f, 0.5f, 0.1f), 
					scaleTo(1.f, 1.f, 0.1f)));
			this.animation.level.getGame().getGameState().playSound(SoundEffect.COUNTER_LAST);
			Timer.schedule(new StarGainTask(this), 0.1f, 0.35f);
			cancel();
		}		
	}

}
