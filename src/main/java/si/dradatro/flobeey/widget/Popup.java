/*
 * A full-size table over a "backdrop" drawable that takes touch input itself; the second
 * constructor also centers a text box and plays a bounce-in scale sequence on it.
 */
package si.dradatro.flobeey.widget;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class Popup extends Table {
    public Popup(Skin skin) {
        super(skin);

        setFillParent(true);
        setBackground(skin.getDrawable("backdrop"));
        // With Touchable.enabled the table itself is hit over its whole area, so touches land on
        // the popup rather than on actors behind it.
        setTouchable(Touchable.enabled);
    }

    public Popup(Skin skin, String text) {
        this(skin);

        TextBox textBox = new TextBox(text, skin, "default-black");
        add(textBox).center();

        // The box jumps from scale 0 to 1 in 0.1 s, then dips to 0.7 and 0.8 with returns to 1 in
        // between, 0.5 s in all; TextBox keeps its origin centered so it scales about its middle.
        textBox.addAction(Actions.sequence(
                Actions.scaleTo(0f, 0f, 0f),
                Actions.scaleTo(1f, 1f, 0.1f),
                Actions.scaleTo(0.7f, 0.7f, 0.1f),
                Actions.scaleTo(1f, 1f, 0.1f),
                Actions.scaleTo(0.8f, 0.8f, 0.1f),
                Actions.scaleTo(1f, 1f, 0.1f)
        ));
    }
}
