/*
 * Pool of physics actions whose free also destroys the action's body in its world, so returning an
 * action removes its body. Each new action is tied to this pool.
 */
package si.dradatro.flobeey.scene2d;

import com.badlogic.gdx.utils.Pool;

final class PhysicsActionPool extends Pool<PhysicsAction> {

    PhysicsActionPool(int initialCapacity, int max) {
        super(initialCapacity, max);
    }

    @Override
    public void free(PhysicsAction action) {
        super.free(action);
        action.getWorld().destroyBody(action.getBody());
    }

    @Override
    protected PhysicsAction newObject() {
        PhysicsAction action = new PhysicsAction();
        action.setPool(this);
        return action;
    }

}
