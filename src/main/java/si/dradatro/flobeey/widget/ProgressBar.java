/*
 * Draws a bar from three stacked images: a background, a fill line inside a clipping table, and an
 * overlay. setProgress slides the fill line sideways so the visible part matches a percentage.
 */
package si.dradatro.flobeey.widget;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public final class ProgressBar extends Group {
    private final Image fillBar;

    public ProgressBar(Skin skin) {
        Image background = new Image(skin.getRegion("progress_back"));
        addActor(background);

        fillBar = new Image(skin.getRegion("progress_line"));
        // Starting at minus its own width puts the whole line outside the clip area, so the bar
        // begins empty.
        fillBar.setX(-fillBar.getWidth());

        Table fillScissorTable = new Table();
        // Clipping limits drawing to the fill-sized area at (15, 24), hiding whatever part of the
        // line lies left of it.
        fillScissorTable.setClip(true);
        fillScissorTable.setSize(fillBar.getWidth(), fillBar.getHeight());
        fillScissorTable.setPosition(15, 24);
        fillScissorTable.addActor(fillBar);

        addActor(fillScissorTable);

        Image hover = new Image(skin.getRegion("progress_hover"));
        hover.setY(8);
        addActor(hover);

        setSize(background.getWidth(), background.getHeight());
    }

    public final void setProgress(int progress) {
        if (progress > 0) {
            fillBar.clearActions();
            // Target x is width/100*progress - width; for width 200 and progress 25 that is 50 -
            // 200 = -150, leaving 50 units (25%) visible after a 0.5 s move. clearActions drops an
            // unfinished move first, and progress of 0 or less leaves the bar as it is.
            fillBar.addAction(Actions.moveTo(fillBar.getWidth() / 100f * progress - fillBar.getWidth(),
                    fillBar.getY(), 0.5f));
        }
    }
}
