/*
 * Tiles one texture region across the camera's view, shifting the tiles opposite to the camera
 * position scaled by a speed factor. Spacing separates tiles, offset moves the whole pattern, and
 * repeatY chooses between a grid and a single row.
 */
package si.dradatro.flobeey.widget;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class ScrollingBackground extends Actor {
    private final TextureRegion region;

    private final Vector2 speed;
    private final Vector2 offset;
    private final Vector2 spacing;

    private final boolean repeatY;

    public ScrollingBackground(TextureRegion region, Vector2 speed, Vector2 offset, Vector2 spacing, boolean repeatY) {
        this.region = region;

        this.speed = speed;
        this.offset = offset;
        this.spacing = spacing;

        this.repeatY = repeatY;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        Camera camera = getStage().getCamera();
        // Drawing with the projection alone leaves out the camera's position, so coordinates are
        // relative to the view's center; the combined matrix is put back at the end for the actors
        // drawn after.
        batch.setProjectionMatrix(camera.projection);

        // The modulo keeps the shift within one tile period; with camera x 500, speed 0.5 and
        // width 100 plus spacing 20, -250 % 120 = -10, so the first column starts 10 units left of
        // the view's edge.
        float x = -camera.position.x * speed.x % (region.getRegionWidth() + spacing.x);
        float y;

        // do-while draws at least one column, and one tile per column, before either bound is
        // checked.
        do {
            y = -camera.position.y * speed.y % (region.getRegionHeight() + spacing.y);
            do {
                batch.draw(region, -camera.viewportWidth / 2 + x + offset.x,
                        -camera.viewportHeight / 2 + y + offset.y);
                y += region.getRegionHeight() + spacing.y;
            } while (repeatY && y < camera.viewportHeight);
            x += region.getRegionWidth() + spacing.x;
        } while (x < camera.viewportWidth);

        batch.setProjectionMatrix(camera.combined);
    }
}
