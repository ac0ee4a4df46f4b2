/*
 * Lays out a three-row table: the top row's four cells set the column count, the star row spans
 * all four, and a last empty row takes the spare height. Getters hand the widgets to callers for
 * text and listeners.
 */
package si.dradatro.flobeey.widget;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/**
 * Full-screen in-game bar: the top row holds time button, title, help and pause, with the stars
 * below.
 */
public final class GameMenuPanel extends Table {
    private final TextButton timeButton;
    private final TextBox titleBox;
    private final ImageButton pauseButton;
    private final ImageButton helpButton;
    private final StarRating stars;

    public GameMenuPanel(Skin skin) {
        super(skin);

        pad(10f);
        // Filling the parent gives the table the parent's size, which the expanding cells below
        // need in order to push the content to the edges.
        setFillParent(true);

        timeButton = new TextButton("", skin, "sec2x");
        timeButton.getLabelCell().padTop(10f);
        add(timeButton).left();

        titleBox = new TextBox("", skin, "default-black");
        // expandX on the title cell takes the leftover width, which keeps the time button at the
        // left edge and help and pause at the right.
        add(titleBox).expandX().center();

        helpButton = new ImageButton(skin, "help");
        add(helpButton).right();

        pauseButton = new ImageButton(skin, "pause");
        pauseButton.setClip(true);
        add(pauseButton).right().padLeft(5f);

        row();

        stars = new StarRating(skin);
        // colspan(4) matches the four top-row cells, so left() aligns the stars under the time
        // button.
        add(stars).padLeft(10f).padTop(2f).left().colspan(4);

        row();
        // This empty cell takes all remaining height, holding the first two rows at the top of the
        // screen.
        add().colspan(4).expandY().expandX();
    }

    public final TextButton getTimeButton() {
        return timeButton;
    }

    public final TextBox getTitleBox() {
        return titleBox;
    }

    public final ImageButton getPauseButton() {
        return pauseButton;
    }

    public final ImageButton getHelpButton() {
        return helpButton;
    }

    public final StarRating getStars() {
        return stars;
    }
}
