/*
 * Builds the level picker each time it is shown: three swipeable pages of 2 × 4 numbered star
 * buttons for levels 1–24, a page indicator and a back button. Only levels up to the profile's
 * current level get a click listener and their best star rating. The indicator is kept in step
 * with the pager through PagerListener, and both leave this screen for MenuScreen, the back button
 * also saving settings.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import si.dradatro.flobeey.FlobeeyGame;
import si.dradatro.flobeey.scene2d.PagedScrollPane;
import si.dradatro.flobeey.widget.RegionGrid;
import si.dradatro.flobeey.widget.StarRatingButton;

public final class LevelSelectScreen extends HubScreen {

  public LevelSelectScreen(FlobeeyGame game) {
    super(game);
  }

  @Override
  protected final void onBack() {
    getGame().setScreen(new MenuScreen(getGame()));
  }

  @Override
  public final void show() {
    super.show();

    Label sectionLabel = new Label(getGame().getStrings().get("selectLevel"), getGame().getSkin());
    // Cell 1 of buttonTable, set up by HubScreen, gets the section title; cells 4 and 5 get the
    // back button and page indicator below.
    buttonTable.getCells().get(1).setActor(sectionLabel);

    PagedScrollPane pager = new PagedScrollPane();
    pager.setSpacing(10.0f);
    pager.setFillParent(true);

    int level = 1;

    // 3 pages × 2 rows × 4 columns gives levels 1–24. level advances in the innermost loop, so
    // numbering carries across rows and pages.
    for (int page = 0; page < 3; page++) {
      Table pageTable = new Table();
      pageTable.defaults().pad(10.0f);

      for (int row = 0; row < 2; row++) {
        pageTable.row();

        // E.g. page 1, row 0, col 0 is level 9.
        for (int col = 0; col < 4; level++, col++) {
          StarRatingButton button = new StarRatingButton("" + level, getGame().getSkin());
          button.setClip(true);
          button.getLabelCell().padTop(12);

          // Levels past the profile's current level stay plain buttons with no listener or stars,
          // so they cannot be opened.
          if (getGame().getProfileManager().getProfile().getCurrentLevelId() >= level) {
            button.addListener(new LevelClickListener(this, button, level));
            button.setRating(getGame().getProfileManager().getProfile().getHighStars(level));
          }

          pageTable.add(button);
        }
      }

      pager.addPage(pageTable);
    }

    stage.addActor(pager);

    RegionGrid pagerGrid = new RegionGrid(getGame().getSkin().getRegion("pager"), getGame().getSkin().getRegion("pager_selected"), getGame().getSkin());
    // Three indicator images, one per page, with the first shown as selected for the first page.
    pagerGrid.add(new Image(getGame().getSkin().getRegion("pager_selected"))).pad(5.0f);
    pagerGrid.add(new Image(getGame().getSkin().getRegion("pager"))).pad(5.0f);
    pagerGrid.add(new Image(getGame().getSkin().getRegion("pager"))).pad(5.0f);

    buttonTable.getCells().get(5).setActor(pagerGrid);
    pager.setPageListener(new PagerListener(this, pagerGrid));

    ImageButton backButton = new ImageButton(getGame().getSkin(), "back");
    backButton.setClip(true);
    backButton.addListener(new BackClickListener(this, backButton));

    buttonTable.getCells().get(4).setActor(backButton);
    stage.addActor(buttonTable);
  }
}
