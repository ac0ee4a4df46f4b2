// Stand-in for the platform layer (Play games sign-in, achievements, leaderboards, ads, analytics
// and the rate dialog), none of which can be had here: it logs each call and keeps the sign-in flag.
package si.dradatro.flobeey.desktop;

import com.badlogic.gdx.Gdx;

import si.dradatro.flobeey.PlatformServices;

public final class DesktopPlatformServices implements PlatformServices {

	private static final String TAG = "Platform";

	private boolean signedIn = false;

	@Override
	public void setDisplaySize(int width, int height) {
		Gdx.app.log(TAG, "setDisplaySize " + width + " x " + height);
	}

	@Override
	public void unlockAchievement(String achievement) {
		Gdx.app.log(TAG, "unlockAchievement " + achievement);
	}

	@Override
	public void submitScore(String leaderboardID, long score) {
		Gdx.app.log(TAG, "submitScore " + leaderboardID + " " + score);
	}

	@Override
	public void signOut() {
		Gdx.app.log(TAG, "signOut");
		this.signedIn = false;
	}

	@Override
	public void openLeaderboard(String leaderboardID) {
		Gdx.app.log(TAG, "openLeaderboard " + leaderboardID);
	}

	@Override
	public void showAds() {
		Gdx.app.log(TAG, "showAds");
	}

	@Override
	public void hideAds() {
		Gdx.app.log(TAG, "hideAds");
	}

	@Override
	public void showRateDialog() {
		Gdx.app.log(TAG, "showRateDialog");
	}

	@Override
	public boolean isSignedIn() {
		return this.signedIn;
	}

	@Override
	public void signIn() {
		Gdx.app.log(TAG, "signIn");
		this.signedIn = true;
	}

	@Override
	public void trackScreen(String screenName) {
		Gdx.app.log(TAG, "trackScreen " + screenName);
	}

	@Override
	public void submitLevelScore(int levelId, int score) {
		Gdx.app.log(TAG, "submitLevelScore " + levelId + " " + score);
	}

	@Override
	public void onLevelEnd() {
		Gdx.app.log(TAG, "onLevelEnd");
	}

	@Override
	public void onPlayClicked() {
		Gdx.app.log(TAG, "onPlayClicked");
	}

	@Override
	public void showAchievements() {
		Gdx.app.log(TAG, "showAchievements");
	}

	@Override
	public void performAchievementsAction() {
		Gdx.app.log(TAG, "performAchievementsAction");
	}
}
