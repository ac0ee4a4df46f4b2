/*
 * Timer task that winds down a speed boost: each tick sets the bee's fire effect, then lowers
 * speed by 1 until it reaches baseSpeed and the task cancels itself.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.utils.Timer;

import si.dradatro.flobeey.widget.FlyingBee;

final class SpeedBoostTask extends Timer.Task {

  private GameScreen screen;
  private FlyingBee player;

  SpeedBoostTask(GameScreen screen, FlyingBee player) {
    this.screen = screen;
    this.player = player;
  }

  @Override
  public final void run() {
    // Disable fire when running at normal (or lower) speed
    if (screen.speed > GameScreen.baseSpeed + GameScreen.baseSpeed / 2f) {
      player.setFireEnabled(screen.isPlaying());
    } else {
      player.setFireEnabled(false);
    }
    
    // Decrease speed
    if (screen.speed > GameScreen.baseSpeed) { 
    	screen.speed -= 1.0f;
    }else {
      screen.speed = GameScreen.baseSpeed;
      cancel();
    }
  }
}
