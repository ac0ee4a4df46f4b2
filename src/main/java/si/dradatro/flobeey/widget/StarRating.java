package si.dradatro.flobeey.widget;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public final class StarRating extends Table {
    private final Skin skin;
    private int rating;

    public StarRating(Skin skin) {
        super(skin);
        this.skin = skin;
        rating = 0;

        // Five empty star cells; setRating swaps their actors in place by index.
        for (int i = 0; i < 5; i++) {
            add(new Image(skin.getDrawable("icon_star_empty")));
        }
    }

    /**
     * Only values 1 to 5 that differ from the current rating are applied, filling the first
     * "stars" cells and emptying the rest.
     */
    public final void setRating(final int stars) {
        if (stars > 0 && stars <= 5 && rating != stars) {
            rating = stars;

            for (int i = 0; i < 5; i++) {
                getCells().get(i).setActor(new Image(skin.getDrawable(i < rating ? "icon_star" : "icon_star_empty")));
            }
        }
    }
}
