/*
 * Level screen for the hive minigame. It loads the hive atlas and the layered background, stacks a
 * background stage and a foreground stage, and keeps a HiveBoard in a full-screen table. show()
 * deals the first board and opens help until the profile records it as viewed. FlowerClickListener
 * calls resetBoard whenever a board is completed. HiveBoard, FlowerCell and FlowerClickListener
 * read the package-visible fields directly.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.Random;

import si.dradatro.flobeey.FlobeeyGame;
import si.dradatro.flobeey.stage.GameStage;
import si.dradatro.flobeey.widget.ContentPanel;
import si.dradatro.flobeey.widget.ScrollingBackground;
import si.dradatro.flobeey.widget.WindowFrame;

/**
 * Screen with the hive board of bubbles and flowers.
 *
 */
public final class HiveScreen extends LevelScreen {

	/**
	 * Null until show() runs; replaced on every resetBoard.
	 */
	HiveBoard board;
	/**
	 * Shared source for each board's choice of hidden cells.
	 */
	final Random random = new Random();
	final TextureAtlas atlas;
	private final TextureAtlas backgroundAtlas;
	final TextureRegion flowerRegion;
	final TextureRegion bubbleRegion;

	private final Table hiveTable;
	private final GameStage backgroundStage;
	private final GameStage foregroundStage;

	public HiveScreen(final FlobeeyGame game, final int levelId) {
		super(game, levelId);
		// A hive level ends as completed when its time is up.
		this.completed = true;

		atlas = new TextureAtlas(Gdx.files.internal("gfx/game02.atlas"));
		flowerRegion = this.atlas.findRegion("flower");
		bubbleRegion = this.atlas.findRegion("bubble");

		// setup background layers
		this.backgroundStage = new GameStage(getBatch(), 854, 480);
		backgroundAtlas = new TextureAtlas(Gdx.files.internal("gfx/background.atlas"));

		backgroundStage.addActor(new ScrollingBackground(backgroundAtlas.findRegion("horizonbg"), new Vector2(0, 0),
				new Vector2(0, 0), new Vector2(0, 0), true));
		backgroundStage.addActor(new ScrollingBackground(backgroundAtlas.findRegion("horizon"), new Vector2(8 * .01f, 0),
				new Vector2(0, 0), new Vector2(0, 0), false));
		backgroundStage.addActor(new ScrollingBackground(backgroundAtlas.findRegion("mountains"), new Vector2(0f, 0),
				new Vector2(0, 0), new Vector2(0, 480), false));
		backgroundStage.addActor(new ScrollingBackground(backgroundAtlas.findRegion("ground"), new Vector2(0f, 0),
				new Vector2(0, 0), new Vector2(0, 480), false));

		this.foregroundStage = new GameStage(getBatch(), 854, 480);

		addStage(foregroundStage, 0);
		addStage(backgroundStage, 0);

		// Index 0 puts the foreground stage first in the input multiplexer, so it receives touches
		// before any other processor.
		getInputMultiplexer().addProcessor(0, foregroundStage);

		// table holding the hive board
		this.hiveTable = new Table(getGame().getSkin());
		this.hiveTable.setFillParent(true);
		this.foregroundStage.addActor(this.hiveTable);
	}

	final void resetBoard() {
		// The old board is detached only if it is still attached. clearChildren then empties the
		// table's cells before the new board goes in.
		if (this.board != null && this.board.hasParent()) {
			this.board.remove();
		}
		this.hiveTable.clearChildren();
		this.board = new HiveBoard(this);
		// The new board starts fully transparent, waits 0.1 s and fades in over 0.2 s.
		this.board.addAction(Actions.sequence(Actions.fadeOut(.0f), Actions.delay(.1f), Actions.fadeIn(.2f)));
		// padTop 200 and padBottom 100 fix the board's vertical place in the table.
		this.hiveTable.add(this.board).expandX().padBottom(100).padTop(200);
	}

	@Override
	protected final void showHelpDialog() {
		super.showHelpDialog();

		// add help to content
		final WindowFrame frame = (WindowFrame) ((ContentPanel) this.dialog).getContent();

		// The empty expanding cells above and below centre the two help lines and the info image
		// vertically.
		frame.add().expandX().expandY();
		frame.row();
		final Label hiveLine1Label = new Label(getGame().getStrings().get("help_hive_line1"), getGame().getSkin());
		// The help text is drawn at half size.
		hiveLine1Label.setFontScale(.5f);
		frame.add(hiveLine1Label);
		frame.row();
		final Label hiveLine2Label = new Label(getGame().getStrings().get("help_hive_line2"), getGame().getSkin());
		hiveLine2Label.setFontScale(.5f);
		frame.add(hiveLine2Label).padBottom(40);
		frame.row();
		frame.add(new Image(this.atlas.findRegion("info")));
		frame.row();
		frame.add().expandX().expandY();
	}

	@Override
	protected final void closeDialog() {
		super.closeDialog();
		// This runs on every dialog close, not only for help. Once it has run, show() no longer
		// opens help automatically.
		getGame().getProfileManager().getProfile().setHiveHelpViewed(true);
	}

	@Override
	public final void render(final float deltaTime) {
		// The camera moves before drawing by a fixed 10 units per frame, ignoring deltaTime, so
		// the scroll speed follows the frame rate.
		this.backgroundStage.getCamera().position.x += 10;
		super.render(deltaTime);
	}

	@Override
	public final void dispose() {
		super.dispose();
		// The flower and bubble regions come from atlas and become unusable after it is disposed.
		backgroundAtlas.dispose();
		atlas.dispose();
	}

	@Override
	public final void show() {
		super.show();
		// A board is dealt on every show, so returning to this screen starts a fresh board.
		resetBoard();
		if (!getGame().getProfileManager().getProfile().isHiveHelpViewed()) {
			showHelpDialog();
		}
	}
}
