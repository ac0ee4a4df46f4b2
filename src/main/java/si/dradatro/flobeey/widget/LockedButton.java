package si.dradatro.flobeey.widget;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/**
 * A "prim2x" text button with a lock icon at (94, 0) whose visibility setLocked toggles; it starts
 * locked.
 */
public class LockedButton extends TextButton {
    private final Image lockIcon;

    public LockedButton(String title, Skin skin) {
        super(title, skin, "prim2x");
        lockIcon = new Image(skin.getDrawable("locker2x"));
        lockIcon.setPosition(94, 0);
        addActor(lockIcon);
        // Called from the constructor, so an overriding setLocked runs before the subclass's own
        // fields are assigned.
        setLocked(true);
    }

    /**
     * Only the icon's visibility changes here; the button is not disabled.
     */
    public void setLocked(boolean locked) {
        lockIcon.setVisible(locked);
    }
}
