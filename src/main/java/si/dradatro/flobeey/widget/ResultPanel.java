/*
 * Builds a full-screen result screen in layers. A tiled background, a container with the
 * "background" drawable and a centered hearts image are fill-parent children added first, so the
 * cell widgets added after them draw on top. The bottom row's five cells set the column count, and
 * every earlier row spans all five. Getters let the caller fill in the text and attach listeners.
 */
package si.dradatro.flobeey.widget;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TiledDrawable;

public final class ResultPanel extends Table {
    private final Label titleLabel;
    private final ImageButton backButton;
    private final BadgeButton leaderboardButton;
    private final ImageButton refreshButton;
    private final ImageButton nextButton;
    private final TextBox infoBox;
    private final Label detailLabel;
    private final StarRating stars;

    public ResultPanel(Skin skin, boolean showNext) {
        super(skin);

        setFillParent(true);

        Table bgTable = new Table(skin);
        // TiledDrawable repeats the region across the area instead of stretching it.
        bgTable.setBackground(new TiledDrawable(skin.getRegion("background1")));
        bgTable.setFillParent(true);
        addActor(bgTable);

        Table container = new Table(skin);
        container.setBackground("background");
        container.setFillParent(true);
        addActor(container);

        titleLabel = new Label("", skin, "default");

        backButton = new ImageButton(skin, "back");
        backButton.setClip(true);

        leaderboardButton = new BadgeButton(skin, "leaderboard");
        leaderboardButton.setClip(true);

        refreshButton = new ImageButton(skin, "refresh");
        refreshButton.setClip(true);

        nextButton = new ImageButton(skin, "next");
        nextButton.setClip(true);

        infoBox = new TextBox("", skin, "black2x");

        detailLabel = new Label("", skin, "default");
        detailLabel.setFontScale(0.7f);

        stars = new StarRating(skin);

        Image hearts = new Image(skin.getRegion("hearts"));

        Table heartsTable = new Table(skin);
        heartsTable.setFillParent(true);
        heartsTable.add(hearts).expandX().expandY();
        // Added before any cell, so the hearts draw beneath the title, score and buttons.
        addActor(heartsTable);

        add(titleLabel).center().padTop(10f).colspan(5);
        row();
        // This empty expanding row and the matching one below split the spare height, keeping the
        // score block vertically centered.
        add().expandY().colspan(5);
        row();

        Label scoreLabel = new Label("Score:", skin, "default");
        scoreLabel.setFontScale(0.8f);

        add(scoreLabel).padBottom(20f).padTop(20f).colspan(5);
        row();
        add(infoBox).colspan(5);
        row();
        // The negative top pad pulls the stars 10 units up toward the info box.
        add(stars).padTop(-10f).colspan(5);
        row();
        add(detailLabel).colspan(5).padTop(5f);
        row();
        add().expandY().colspan(5);
        row();
        add(backButton).left();
        // This expanding empty cell takes the spare width, pushing back to the left and the
        // leaderboard, refresh and next buttons to the right.
        add().expandX();
        add(leaderboardButton);
        add(refreshButton).right();
        // When showNext is false the cell stays empty but still counts as the fifth column;
        // nextButton is still created and returned by getNextButton, just never shown.
        add(showNext ? nextButton : null).right();

        pad(10f);
    }

    public final Label getTitleLabel() {
        return titleLabel;
    }

    public final ImageButton getBackButton() {
        return backButton;
    }

    public final BadgeButton getLeaderboardButton() {
        return leaderboardButton;
    }

    public final ImageButton getRefreshButton() {
        return refreshButton;
    }

    public final ImageButton getNextButton() {
        return nextButton;
    }

    public final Label getDetailLabel() {
        return detailLabel;
    }

    public final TextBox getInfoBox() {
        return infoBox;
    }

    public final StarRating getStars() {
        return stars;
    }
}
