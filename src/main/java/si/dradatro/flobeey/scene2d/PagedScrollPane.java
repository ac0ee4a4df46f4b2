/*
 * Lays actors side by side as pages in a horizontal table inside a scroll pane, with each cell as
 * wide as the pane, and snaps to the nearest page once panning, dragging or flinging ends. The
 * snapping flag is raised while the user scrolls and is handled on the first act after scrolling
 * stops, which also tells the listener which page is shown.
 */
package si.dradatro.flobeey.scene2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;

public final class PagedScrollPane extends ScrollPane {

    private PageListener pageListener;
    private boolean snapping = false;
    private Table content;

    public PagedScrollPane() {
        super(null);
        content = new Table();
        content.defaults().space(50);
        super.setWidget(content);
    }

    public void setSpacing(float spacing) {
        if (content != null) {
            content.defaults().space(spacing);
            for (Cell c : content.getCells()) {
                c.space(spacing);
            }
            content.invalidate();
        }
    }

    public void addPage(Actor actor) {
        // expandY and fillY stretch the page to the table's height; its width is set from the
        // pane's width in setWidth.
        content.add(actor).expandY().fillY();
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }


    @Override
    public void act(float delta) {
        super.act(delta);
        if (snapping && !isPanning() && !isDragging() && !isFlinging()) {
            snapping = false;
            float width = getWidth();
            float scrollX = getScrollX();
            float maxX = getMaxX();
            Array<Actor> actors = content.getChildren();
            // No snap at either end of the scroll range, but the page shown there is reported.
            if (scrollX >= maxX || scrollX <= 0) {
                if (pageListener != null) pageListener.onPageChanged(scrollX <= 0 ? 0 : actors.size - 1);
                return;
            }
            float pos = 0;
            float widgetWidth = 0;
            int page = -1;
            if (actors.size > 0) {
                for (Actor a : actors) {
                    page++;
                    pos = a.getX();
                    widgetWidth = a.getWidth();
                    // A page is chosen once scrollX is left of its midpoint; when scrollX is past
                    // every midpoint, the last page stays chosen.
                    if (scrollX < pos + widgetWidth * 0.5) break;
                }
            } else {
                return;
            }
            // Centres the chosen page in the pane; e.g. pages 300 wide at x 0 and 350, a pane
            // width of 300 and scrollX 400 pick page 1 and scroll to 350.
            scrollX = MathUtils.clamp(pos - (width - widgetWidth) / 2, 0, maxX);
            setScrollX(scrollX);
            // The page reported is the one chosen and centred above.
            if (pageListener != null) pageListener.onPageChanged(page);
        } else if (isPanning() || isDragging() || isFlinging()) {
            snapping = true;
        }
    }


    @Override
    public void setWidth(float width) {
        super.setWidth(width);
        if (content != null) {
            for (Cell c : content.getCells()) {
                c.width(width);
            }
            content.invalidate();
        }
    }
}
