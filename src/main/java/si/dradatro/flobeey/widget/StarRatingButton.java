package si.dradatro.flobeey.widget;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import java.util.LinkedList;

/**
 * Level button that, once unlocked, shows five stars in an arc. Filled images sit over empty ones
 * at the same spots.
 */
public final class StarRatingButton extends LockedButton {
    private final LinkedList<Image> filledStars = new LinkedList<Image>();
    private final Group starGroup;

    public StarRatingButton(String title, Skin skin) {
        super(title, skin);

        starGroup = new Group();

        //Empty
        Image es1 = new Image(skin.getDrawable("icon_star_empty"));
        es1.setPosition(0, 32);
        starGroup.addActor(es1);

        Image es2 = new Image(skin.getDrawable("icon_star_empty"));
        es2.setPosition(19, 4);
        starGroup.addActor(es2);

        Image es3 = new Image(skin.getDrawable("icon_star_empty"));
        es3.setPosition(53, 0);
        starGroup.addActor(es3);

        Image es4 = new Image(skin.getDrawable("icon_star_empty"));
        es4.setPosition(86, 4);
        starGroup.addActor(es4);

        Image es5 = new Image(skin.getDrawable("icon_star_empty"));
        es5.setPosition(105, 30);
        starGroup.addActor(es5);

        //Filled
        Image s1 = new Image(skin.getDrawable("icon_star"));
        s1.setPosition(0, 32);
        starGroup.addActor(s1);
        filledStars.add(s1);

        Image s2 = new Image(skin.getDrawable("icon_star"));
        s2.setPosition(19, 4);
        starGroup.addActor(s2);
        filledStars.add(s2);

        Image s3 = new Image(skin.getDrawable("icon_star"));
        s3.setPosition(53, 0);
        starGroup.addActor(s3);
        filledStars.add(s3);

        Image s4 = new Image(skin.getDrawable("icon_star"));
        s4.setPosition(86, 4);
        starGroup.addActor(s4);
        filledStars.add(s4);

        Image s5 = new Image(skin.getDrawable("icon_star"));
        s5.setPosition(105, 30);
        starGroup.addActor(s5);
        filledStars.add(s5);

        // Hidden until setLocked(false) or setRating makes it visible.
        addActor(starGroup);
        starGroup.setVisible(false);
    }

    /**
     * Any call unlocks the button. Star i is filled when rating > i, so 0 or less shows all empty
     * and 5 or more all filled.
     */
    public final void setRating(int rating) {
        setLocked(false);

        for (int i = 0; i < 5; i++) {
            filledStars.get(i).setVisible(rating > i);
        }
    }

    @Override
    public final void setLocked(boolean locked) {
        super.setLocked(locked);

        // null while the super constructor runs
        if (starGroup != null) starGroup.setVisible(!locked);
    }
}
