/*
 * A transformable container for one label; after each act it resets its origin to the center of
 * its preferred size, so scale actions grow and shrink it about its middle.
 */
package si.dradatro.flobeey.widget;

import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public final class TextBox extends Container {
    private final Label label;

    public TextBox(CharSequence text, Skin skin, String styleName) {
        label = new Label(text, skin, styleName);
        setActor(label);
        // Without transform the container ignores scale and rotation, so scale actions on it, such
        // as Popup's bounce, would show no effect.
        setTransform(true);
    }

    public final void setText(CharSequence text) {
        label.setText(text);
    }

    @Override
    public final void act(float delta) {
        super.act(delta);

        // Reset every frame because changing the text changes the preferred size and so the
        // center.
        setOrigin(getPrefWidth() / 2, getPrefHeight() / 2);
    }
}
