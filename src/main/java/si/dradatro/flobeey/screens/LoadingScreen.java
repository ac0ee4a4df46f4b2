/*
 * Shows a static loading view: a tiled background under a full-screen table holding a centred
 * "Loading..." text box. The stage is added for drawing and as an input processor, and onBack does
 * nothing, so back presses are ignored here.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TiledDrawable;

import si.dradatro.flobeey.FlobeeyGame;
import si.dradatro.flobeey.stage.GameStage;
import si.dradatro.flobeey.widget.TextBox;

public final class LoadingScreen extends BaseScreen {

  private GameStage stage;
  private Table table;

  public LoadingScreen(FlobeeyGame game) {
    super(game);
    
    stage = new GameStage(getBatch(), 854.0f, 480.0f);
    addStage(stage);
    getInputMultiplexer().addProcessor(stage);
    
    Table backgroundTable = new Table(getGame().getSkin());
    backgroundTable.setBackground(new TiledDrawable(getGame().getSkin().getRegion("background1")));
    backgroundTable.setFillParent(true);
    
    // Added before the text table so the tiles draw underneath it.
    stage.addActor(backgroundTable);

    table = new Table(getGame().getSkin());
    table.setBackground("background");
    table.pad(10.0f);
    table.setFillParent(true);

    table.add(new TextBox("Loading...", getGame().getSkin(), "default")).expandX().expandY().center();

    stage.addActor(table);
  }

  @Override
  protected final void onBack() {
  }
}
