/*
 * A table drawn over the skin's "window" region and sized to that region's preferred width and
 * height.
 */
package si.dradatro.flobeey.widget;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public final class WindowFrame extends Table {
    private final Image windowImage;

    public WindowFrame(Skin skin) {
        super(skin);

        // The image only turns the region into a drawable and supplies its size; it is never added
        // as a child.
        windowImage = new Image(skin.getRegion("window"));
        setBackground(windowImage.getDrawable());
        setSize(windowImage.getPrefWidth(), windowImage.getPrefHeight());
    }
}
