/*
 * Moves the actor toward a target like any MoveToAction and, after each step, moves a Box2D body
 * vertically to match, keeping the body's x and angle.
 */
package si.dradatro.flobeey.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;

// Moves a body vertically to follow the action's actor position.
public final class BodyFallAction extends MoveToAction {

    private final Body body;
    private final float pixelsPerMeter;
    private final float offsetY;

    private BodyFallAction(Body body, float x, float y, float duration, float pixelsPerMeter, float offsetY) {
        this.body = body;
        setPosition(x, y);
        setDuration(duration);
        this.pixelsPerMeter = pixelsPerMeter;
        this.offsetY = offsetY;
    }

    public static BodyFallAction create(Body body, float x, float y, float duration, float pixelsPerMeter, float offsetY) {
        return new BodyFallAction(body, x, y, duration, pixelsPerMeter, offsetY);
    }

    @Override
    protected void update(float percent) {
        super.update(percent);

        // Actor y is shifted by offsetY, raised by the screen height and scaled to metres; e.g.
        // height 800, y 200, offsetY 600 and 100 pixels per metre give 4.
        float bodyY = ((Gdx.graphics.getHeight() + (getActor().getY() - this.offsetY)) / pixelsPerMeter);

        body.setTransform(
                body.getPosition().x,
                bodyY,
                body.getAngle());
    }

}
