/*
 * Handler for the result panel's leaderboard button. It plays the click sound and opens the
 * platform leaderboard keyed by this level's name, the same name finish passes to submitScore.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import si.dradatro.flobeey.assets.SoundEffect;
import si.dradatro.flobeey.scene2d.PressScaleListener;

final class LeaderboardListener extends PressScaleListener {
	private LevelScreen level;

	LeaderboardListener(LevelScreen level, Actor target) {
		super(target);
		this.level = level;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		this.level.getGame().getGameState().playSound(SoundEffect.CLICK);
		this.level.getGame().getPlatform().openLeaderboard(this.level.levelName);
	}

}
