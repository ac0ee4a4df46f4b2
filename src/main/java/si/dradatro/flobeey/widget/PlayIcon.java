/*
 * A group combining a static play image with a looping eyes animation and a faster looping wing
 * animation from one texture atlas, sized to the play image.
 */
package si.dradatro.flobeey.widget;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import si.dradatro.flobeey.scene2d.AnimatedImage;

public final class PlayIcon extends Group {
    public PlayIcon(TextureAtlas atlas) {
        // Each eyes frame holds for 4 seconds and each wing frame for 0.05 seconds, so the wings
        // step through 80 frames for every eyes frame.
        Animation<TextureRegion> eyesAnimation = new Animation<TextureRegion>(4f,
                atlas.findRegions("eyes"),
                Animation.PlayMode.LOOP);

        Animation<TextureRegion> wingAnimation = new Animation<TextureRegion>(0.05f,
                atlas.findRegions("wings"), Animation.PlayMode.LOOP);

        Image play = new Image(atlas.findRegion("play"));
        AnimatedImage eyes = new AnimatedImage(eyesAnimation);
        AnimatedImage wings = new AnimatedImage(wingAnimation);

        addActor(play);
        addActor(eyes);
        // Addition order sets draw order: play image at the back, then eyes, with wings on top.
        addActor(wings);

        eyes.setPosition(77, 103);
        wings.setPosition(-17, 65);

        setSize(play.getWidth(), play.getHeight());
    }
}
