/*
 * Shrinks an actor to 95% while it is pressed and restores it to full size on release.
 */
package si.dradatro.flobeey.scene2d;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class PressScaleListener extends ClickListener {

    private final Actor actor;

    public PressScaleListener (Actor actor) {
        this.actor = actor;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        actor.setScale(0.95f);
        // The origin is set to the centre, so the scaling happens about the middle, using the
        // actor's size at press time.
        actor.setOrigin(actor.getWidth() / 2, actor.getHeight() / 2);
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        actor.setScale(1);
        actor.setOrigin(actor.getWidth() / 2, actor.getHeight() / 2);
    }

}
