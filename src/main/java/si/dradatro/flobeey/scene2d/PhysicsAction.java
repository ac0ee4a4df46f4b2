/*
 * Keeps an actor on a Box2D body: each act copies the body's position, scaled to pixels, to the
 * actor and can also copy its angle. Instances come from a shared pool through obtain, and the
 * action never finishes, so it runs until it is removed.
 */
package si.dradatro.flobeey.scene2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.utils.Pool;

public final class PhysicsAction extends Action {

    private World world;
    private Body body;
    private float scale;
    private boolean centered;
    /**
     * Zero means no fixed y; any other value pins the actor's y and ignores the body's y.
     */
    private int fixedY;
    private boolean syncRotation;

    static private final Pool<PhysicsAction> pool = new PhysicsActionPool(10, 100);

    public static PhysicsAction obtain(World world, Body body, float scale, boolean centered) {
        return obtain(world, body, scale, centered, 0, false);
    }

    public static PhysicsAction obtain(World world, Body body, float scale, boolean centered, int fixedY,
                                       boolean syncRotation) {
        PhysicsAction action = pool.obtain();
        // reset() cleared the pool of an action that was freed before, so it is set again.
        action.setPool(pool);
        action.world = world;
        action.body = body;
        action.scale = scale;
        action.centered = centered;
        action.fixedY = fixedY;
        action.syncRotation = syncRotation;
        return action;
    }

    public World getWorld() {
        return world;
    }

    @Override
    public boolean act(float delta) {
        Vector2 position = body.getPosition();

        // When centered, the body position is the actor's centre, so half the actor's size is
        // subtracted; e.g. body x 2, scale 100 and width 40 give actor x 180.
        if (centered) {
            getActor().setPosition(position.x * scale - getActor().getWidth() / 2,
                    fixedY != 0 ? fixedY: position.y * scale - getActor().getHeight() / 2);
        }
        else {
            getActor().setPosition(position.x * scale,
                    fixedY != 0 ? fixedY: position.y * scale);
        }

        if (syncRotation) {
            getActor().setRotation(body.getAngle() * MathUtils.radiansToDegrees);
        }

        // Returning false keeps the action on the actor, so it runs every frame.
        return false;
    }

    public Body getBody() {
        return body;
    }

}
