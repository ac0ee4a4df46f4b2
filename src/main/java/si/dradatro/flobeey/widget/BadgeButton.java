/*
 * An image button that carries two badge images at the same spot and shows at most one, chosen by
 * the integer passed to setBadgeState.
 */
package si.dradatro.flobeey.widget;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public final class BadgeButton extends ImageButton {
    private final Image alertBadge;
    private final Image successBadge;

    public BadgeButton(Skin skin, String name) {
        super(skin, name);

        alertBadge = new Image(skin.getDrawable("badge_alert"));
        // Both badges share (60, 72) in the button's local coordinates, so they would overlap if
        // both were visible at once.
        alertBadge.setPosition(60f, 72f);
        addActor(alertBadge);

        successBadge = new Image(skin.getDrawable("badge_success"));
        successBadge.setPosition(60f, 72f);
        addActor(successBadge);

        setBadgeState(1);
    }

    /**
     * State 2 shows only the alert badge and 3 only the success badge; any other value, including
     * the 1 set by the constructor, hides both.
     */
    public final void setBadgeState(int state) {
        alertBadge.setVisible(state == 2);
        successBadge.setVisible(state == 3);
    }
}
