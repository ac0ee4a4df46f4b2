/*
 * Handles taps on the level-select back button: after the press-scale response it plays a click,
 * saves settings and replaces the current screen with a new MenuScreen.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import si.dradatro.flobeey.assets.SoundEffect;
import si.dradatro.flobeey.scene2d.PressScaleListener;

final class BackClickListener extends PressScaleListener {

  private LevelSelectScreen levelSelect;

  BackClickListener(LevelSelectScreen levelSelect, Actor actor) {
    super(actor);
    
    this.levelSelect = levelSelect;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y) {
    // Base class runs first so the button keeps its press-scale response.
    super.clicked(event, x, y);

    levelSelect.getGame().getGameState().playSound(SoundEffect.CLICK);
    levelSelect.getGame().getSettings().save();
    levelSelect.getGame().setScreen(new MenuScreen(levelSelect.getGame()));
  }

}
