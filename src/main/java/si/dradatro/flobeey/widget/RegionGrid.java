/*
 * A table whose setHighlighted replaces the actor of each cell the caller has already added with a
 * new image: the highlight region at one index, the normal region everywhere else.
 */
package si.dradatro.flobeey.widget;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;

public final class RegionGrid extends Table {
    private final TextureRegion normalRegion;
    private final TextureRegion highlightRegion;

    public RegionGrid(TextureRegion normal, TextureRegion highlight, Skin skin) {
        super(skin);

        normalRegion = normal;
        highlightRegion = highlight;
    }

    /**
     * Indexes follow getCells order, which is the order the cells were added; an index outside 0
     * to size-1 highlights no cell.
     */
    public final void setHighlighted(int index) {
        Array<Cell> cells = getCells();

        for (int i = 0; i < cells.size; i++) {
            cells.get(i).setActor(new Image(index == i ? highlightRegion : normalRegion));
        }
    }
}
