/*
 * Plays a looping animation as a scene2d image: each act call adds delta to the elapsed time and
 * shows the frame for that time.
 */
package si.dradatro.flobeey.scene2d;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class AnimatedImage extends Image {

    private Animation<TextureRegion> animation = null;
    /**
     * Seconds since creation; it is never reset, and the looping key-frame lookup wraps it back
     * into the animation.
     */
    private float stateTime = 0f;

    public AnimatedImage(Animation<TextureRegion> animation) {
        super(animation.getKeyFrame(0f));
        this.animation = animation;
    }

    @Override
    public void act(float delta) {
        // Update time
        stateTime += delta;
        // Get current frame of animation for the current stateTime
        ((TextureRegionDrawable)getDrawable()).setRegion(animation.getKeyFrame(stateTime, true));
        super.act(delta);
    }
}
