/*
 * Runs every frame on a spider's string image to keep it in line with the physics: the string's y
 * follows the fall actor only for falling spiders during play, and its rotation always follows the
 * first body's angle, converted from radians to degrees.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class BodyImageSync implements Runnable {

  private GameScreen screen;
  private boolean fallDown;
  private Image image;
  private Actor actor;
  private Body[] bodies;

  BodyImageSync(GameScreen screen, boolean fallDown, Image image, Actor actor, Body[] bodies) {
    this.screen = screen;
    this.fallDown = fallDown;
    this.image = image;
    this.actor = actor;
    this.bodies = bodies;
  }

  @Override
  public final void run() {
    if (fallDown && screen.isPlaying()) {
      image.setY(actor.getY());
    }
    image.setRotation(bodies[0].getAngle() * MathUtils.radiansToDegrees);
  }

}
