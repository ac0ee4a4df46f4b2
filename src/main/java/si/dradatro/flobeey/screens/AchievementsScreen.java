/*
 * Builds the achievements screen on its own fixed-size stage. A tiled background sits under three
 * swipeable pages of numbered tiles, and above them is a table with the title, back button, page
 * indicator and platform buttons. Each tile opens a dialog that is stored in the shared dialog
 * field. Back handling closes that dialog first and only then leaves for the menu.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TiledDrawable;
import com.badlogic.gdx.utils.I18NBundle;

import si.dradatro.flobeey.FlobeeyGame;
import si.dradatro.flobeey.scene2d.PagedScrollPane;
import si.dradatro.flobeey.stage.GameStage;
import si.dradatro.flobeey.widget.BadgeButton;
import si.dradatro.flobeey.widget.ContentPanel;
import si.dradatro.flobeey.widget.LockedButton;
import si.dradatro.flobeey.widget.RegionGrid;

/**
 * Screen with paged achievement tiles and buttons for the platform's
 * achievements and leaderboard.
 */
public final class AchievementsScreen extends BaseScreen {

	protected final GameStage stage;
	/**
	 * Stays null until the first tile click; afterwards it holds the last dialog, even after that
	 * dialog is removed.
	 */
	ContentPanel dialog;

	public AchievementsScreen(final FlobeeyGame game) {
		super(game);
		// The stage uses a virtual size of 854 by 480 units.
		stage = new GameStage(getBatch(), 854f, 480f);
		addStage(stage);
		// Registering the stage with the input multiplexer is what lets tiles and buttons receive
		// touches.
		getInputMultiplexer().addProcessor(stage);
	}

	@Override
	protected final void onBack() {
		// Both checks are needed: the field is null before any tile is clicked, and a dismissed
		// dialog keeps its reference but has no parent.
		if (dialog != null && dialog.hasParent()) {
			dialog.remove();
		}else {
			getGame().setScreen(new MenuScreen(getGame()));
		}
	}

	@Override
	public final void show() {
		super.show();

		Table bgTable = new Table(getGame().getSkin());
		bgTable.setBackground(new TiledDrawable(
				getGame().getSkin().getRegion("background1")));
		bgTable.setFillParent(true);
		stage.addActor(bgTable);

		Table table = new Table(getGame().getSkin());
		table.setBackground("background");
		table.setFillParent(true);
		table.pad(10f);

		I18NBundle strings = getGame().getStrings();

		Label achievementsLabel = new Label(strings.get("achievements"),
				getGame().getSkin());
		table.add(achievementsLabel).expandX().center().colspan(5).padTop(15f);
		table.row();

		PagedScrollPane pages = new PagedScrollPane();
		pages.setSpacing(10f);
		pages.setFillParent(true);

		// Numbers tiles across pages: 3 pages of 2 rows by 4 columns give 1 to 24, so page 0 holds
		// 1–8, page 1 holds 9–16 and page 2 holds 17–24.
		int index = 1;
		for (int pageNumber = 0; pageNumber < 3; pageNumber++) {
			Table pageTable = new Table();
			pageTable.defaults().pad(10f);

			for (int row = 0; row < 2; row++) {
				pageTable.row();
				for (int col = 0; col < 4; col++) {
					LockedButton tile = new LockedButton(index + "", getGame().getSkin());
					tile.setClip(true);
					tile.getLabelCell().padTop(12.0f);
					// The tile's number is captured in the listener now, because the shared
					// counter keeps advancing.
					tile.addListener(new AchievementTileListener(this, tile, index));

					pageTable.add(tile);
					index++;
				}
			}
			pages.addPage(pageTable);
		}

		// The pages fill the stage directly rather than sitting in the table; being added after
		// the background and before the table sets their draw order.
		stage.addActor(pages);

		// An empty cell that expands vertically across all five columns pushes the button row to
		// the bottom.
		table.add().expandY().colspan(5);
		table.row();

		ImageButton backButton = new ImageButton(getGame().getSkin(), "back");
		backButton.setClip(true);
		backButton.addListener(new BackToMenuListener(this, backButton));
		table.add(backButton).left();
		// An empty cell the width of the back button balances the layout. The bottom row then has
		// five cells (back, spacer, pager, achievements, leaderboard), matching the title's
		// colspan of 5.
		table.add().width(backButton.getWidth()).left();

		RegionGrid pager = new RegionGrid(getGame().getSkin().getRegion("pager"),
				getGame().getSkin().getRegion("pager_selected"), getGame().getSkin());
		// There is one indicator image per page; the first starts selected to match the initial
		// page.
		pager.add(new Image(getGame().getSkin().getRegion("pager_selected"))).pad(5.0f);
		pager.add(new Image(getGame().getSkin().getRegion("pager"))).pad(5.0f);
		pager.add(new Image(getGame().getSkin().getRegion("pager"))).pad(5.0f);
		table.add(pager).center().expandX();
		pages.setPageListener(new RegionPageListener(this, pager));

		BadgeButton achievements = new BadgeButton(getGame().getSkin(), "achievements");
		// Badge state 3 is used when signed in to the platform and 2 otherwise; the same rule is
		// applied to the leaderboard button.
		achievements.setBadgeState(getGame().getPlatform().isSignedIn() ? 3 : 2);
		achievements.setClip(true);
		achievements.addListener(new AchievementsButtonListener(this, achievements));
		table.add(achievements).right();

		BadgeButton leaderboard = new BadgeButton(getGame().getSkin(), "leaderboard");
		leaderboard.setBadgeState(getGame().getPlatform().isSignedIn() ? 3 : 2);
		leaderboard.setClip(true);
		leaderboard.addListener(new LeaderboardButtonListener(this, leaderboard));
		table.add(leaderboard).right();

		stage.addActor(table);
	}

}
