/*
 * A LockedButton that shows five stars at fixed arc positions once it is unlocked. Each slot holds
 * an empty star with a filled star over it. setRating unlocks the button and hides the filled
 * stars past the rating, letting the empty ones show through, and the star group and lock icon
 * swap visibility together.
 */
package si.dradatro.flobeey.widget;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import java.util.LinkedList;

public final class StarRatingButton extends LockedButton {
    /**
     * Filled stars in slot order, so setRating can reach slot i with get(i).
     */
    private final LinkedList<Image> filledStars = new LinkedList<Image>();
    private final Group starGroup;

    public StarRatingButton(String title, Skin skin) {
        super(title, skin);

        starGroup = new Group();

        //Empty
        Image emptyStar1 = new Image(skin.getDrawable("icon_star_empty"));
        // The same five positions are reused for the filled stars below, so each filled star sits
        // exactly over its empty one.
        emptyStar1.setPosition(0, 32);
        starGroup.addActor(emptyStar1);

        Image emptyStar2 = new Image(skin.getDrawable("icon_star_empty"));
        emptyStar2.setPosition(19, 4);
        starGroup.addActor(emptyStar2);

        Image emptyStar3 = new Image(skin.getDrawable("icon_star_empty"));
        emptyStar3.setPosition(53, 0);
        starGroup.addActor(emptyStar3);

        Image emptyStar4 = new Image(skin.getDrawable("icon_star_empty"));
        emptyStar4.setPosition(86, 4);
        starGroup.addActor(emptyStar4);

        Image emptyStar5 = new Image(skin.getDrawable("icon_star_empty"));
        emptyStar5.setPosition(105, 30);
        starGroup.addActor(emptyStar5);

        //Filled
        Image filledStar1 = new Image(skin.getDrawable("icon_star"));
        filledStar1.setPosition(0, 32);
        // Added after all the empty stars, so a visible filled star covers the empty star under
        // it.
        starGroup.addActor(filledStar1);
        filledStars.add(filledStar1);

        Image filledStar2 = new Image(skin.getDrawable("icon_star"));
        filledStar2.setPosition(19, 4);
        starGroup.addActor(filledStar2);
        filledStars.add(filledStar2);

        Image filledStar3 = new Image(skin.getDrawable("icon_star"));
        filledStar3.setPosition(53, 0);
        starGroup.addActor(filledStar3);
        filledStars.add(filledStar3);

        Image filledStar4 = new Image(skin.getDrawable("icon_star"));
        filledStar4.setPosition(86, 4);
        starGroup.addActor(filledStar4);
        filledStars.add(filledStar4);

        Image filledStar5 = new Image(skin.getDrawable("icon_star"));
        filledStar5.setPosition(105, 30);
        starGroup.addActor(filledStar5);
        filledStars.add(filledStar5);

        addActor(starGroup);
        // Hidden to match the locked state the super constructor set, since starGroup did not
        // exist yet when it did so.
        starGroup.setVisible(false);
    }

    /**
     * Rating n shows the filled stars with index below n: 3 shows the first three, 0 or less shows
     * none, and 5 or more shows all five.
     */
    public final void setRating(int rating) {
        setLocked(false);

        for (int i = 0; i < 5; i++) {
            filledStars.get(i).setVisible(rating > i);
        }
    }

    @Override
    public final void setLocked(boolean locked) {
        // The lock icon and star group take opposite visibility, so a locked button shows the lock
        // and an unlocked one shows the stars.
        super.setLocked(locked);

        // null while the super constructor runs
        if (starGroup != null) starGroup.setVisible(!locked);
    }
}
