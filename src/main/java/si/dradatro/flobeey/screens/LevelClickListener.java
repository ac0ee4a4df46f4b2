/*
 * Handles a tap on an unlocked level button: after the press-scale response it plays a click and
 * asks the game to switch to the level number stored when the listener was made.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import si.dradatro.flobeey.assets.SoundEffect;
import si.dradatro.flobeey.scene2d.PressScaleListener;

final class LevelClickListener extends PressScaleListener {

  private LevelSelectScreen levelSelect;
  private int level;

  LevelClickListener(LevelSelectScreen levelSelect, Actor actor, int level) {
    super(actor);
    
    this.levelSelect = levelSelect;
    this.level = level;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y) {
    super.clicked(event, x, y);

    levelSelect.getGame().getGameState().playSound(SoundEffect.CLICK);
    levelSelect.getGame().switchToLevel(level);
  }

}
