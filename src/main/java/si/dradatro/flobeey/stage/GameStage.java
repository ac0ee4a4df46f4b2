/*
 * Stage that fits a fixed world size to the screen with an ExtendViewport, which extends the world
 * along one axis instead of leaving bars, and logs its class name when disposed.
 */
package si.dradatro.flobeey.stage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import si.dradatro.flobeey.FlobeeyGame;

public class GameStage extends Stage {

    public GameStage(SpriteBatch spriteBatch, float worldWidth, float worldHeight) {
        super(new ExtendViewport(worldWidth, worldHeight), spriteBatch);
    }

    @Override
    public void dispose() {
        Gdx.app.log(FlobeeyGame.TAG, "Disposing stage: " + getClass().getSimpleName());
        super.dispose();
    }

}
