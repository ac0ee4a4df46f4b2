package si.dradatro.flobeey.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import si.dradatro.flobeey.assets.SoundEffect;
import si.dradatro.flobeey.scene2d.PressScaleListener;

/**
 * Leaderboard button on the achievements screen: same click feedback and sound as the achievements
 * button, but triggers the platform's achievements action instead of showing them.
 */
final class LeaderboardButtonListener extends PressScaleListener {
	private AchievementsScreen screen;

	LeaderboardButtonListener(AchievementsScreen screen, Actor target) {
		super(target);
		this.screen = screen;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		this.screen.getGame().getGameState().playSound(SoundEffect.CLICK);
		this.screen.getGame().getPlatform().performAchievementsAction();
	}

}
