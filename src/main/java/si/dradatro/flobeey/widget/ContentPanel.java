/*
 * A Popup that places one given actor in a single cell expanding both ways and returns it from
 * getContent, so subclasses can fill it after the super call.
 */
package si.dradatro.flobeey.widget;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class ContentPanel extends Popup {
    private final Actor content;

    public ContentPanel(Actor content, Skin skin) {
        super(skin);

        this.content = content;

        add(content).expandY().expandX();
    }

    public final Actor getContent() {
        return content;
    }
}
