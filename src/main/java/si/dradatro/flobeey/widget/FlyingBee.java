/*
 * Stacks a bee image, a looping wing animation and an optional looping fire animation, all from
 * one texture atlas. setFireEnabled attaches or detaches the fire actor, and the group's size
 * follows the bee image alone.
 */
package si.dradatro.flobeey.widget;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import si.dradatro.flobeey.scene2d.AnimatedImage;

public final class FlyingBee extends Group {
    private final AnimatedImage fireEffect;

    public FlyingBee(TextureAtlas atlas) {
        Animation<TextureRegion> wingAnimation = new Animation<TextureRegion>(0.06f,
                atlas.findRegions("wings"), Animation.PlayMode.LOOP);

        Image bee = new Image(atlas.findRegion("bee"));
        AnimatedImage wings = new AnimatedImage(wingAnimation);

        addActor(bee);
        addActor(wings);
        // Wings are added after the bee so they draw over it; the offset is relative to the
        // group's origin.
        wings.setPosition(-9, 35);

        Animation<TextureRegion> fireAnimation = new Animation<TextureRegion>(0.06f,
                atlas.findRegions("fire"), Animation.PlayMode.LOOP);

        // Created but not added here, so fire stays off until setFireEnabled(true).
        fireEffect = new AnimatedImage(fireAnimation);
        fireEffect.setPosition(-65, -51);

        // Only the bee image sets the size, so the wing and fire offsets can reach outside the
        // group's bounds.
        setSize(bee.getWidth(), bee.getHeight());
    }

    public final void setFireEnabled(boolean enabled) {
        // Index 0 draws the fire behind bee and wings; the hasParent check keeps repeated enable
        // calls from adding it a second time.
        if (enabled && !fireEffect.hasParent()) addActorAt(0, fireEffect);
        else if (!enabled) fireEffect.remove();
    }
}
