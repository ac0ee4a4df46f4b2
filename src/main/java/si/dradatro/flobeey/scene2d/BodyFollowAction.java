/*
 * Moves the actor to a target and, after each step, places a Box2D body at the actor's centre in
 * metres, keeping the body's angle.
 */
package si.dradatro.flobeey.scene2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;

// Positions a body to follow an action's position.
public final class BodyFollowAction extends MoveToAction {

    private final Body body;
    private final float pixelsPerMeter;


    private BodyFollowAction(Body body, float x, float y, float duration, float pixelsPerMeter) {
        this.body = body;
        setPosition(x, y);
        setDuration(duration);
        this.pixelsPerMeter = pixelsPerMeter;
    }

    public static BodyFollowAction create(Body body, float x, float y, float duration, float pixelsPerMeter) {
        return new BodyFollowAction(body, x, y, duration, pixelsPerMeter);
    }

    @Override
    protected void update(float percent) {
        super.update(percent);
        // Body x is the actor's left edge plus half its width, over pixelsPerMeter; e.g. x 100,
        // width 50 and 100 pixels per metre give 1.25.
        body.setTransform(actor.getX() / pixelsPerMeter + getActor().getWidth() / 2 / pixelsPerMeter,
                actor.getY() / pixelsPerMeter + getActor().getHeight() / 2 / pixelsPerMeter,
                body.getAngle());
    }
}
