/*
 * Platform hooks the game reaches through FlobeeyGame.getPlatform(): sign-in, achievements,
 * leaderboards and scores, ads, a rate dialog, screen tracking and level events. The
 * @SuppressWarnings entries silence the unused-declaration inspection for those members.
 */
package si.dradatro.flobeey;

public interface PlatformServices {
	@SuppressWarnings("UnusedDeclaration")
	void setDisplaySize(int width, int height);

	@SuppressWarnings("UnusedDeclaration")
	void unlockAchievement(String achievement);
	void submitScore(String leaderboardID, long score);
	@SuppressWarnings("UnusedDeclaration")
	void signOut();
	@SuppressWarnings("UnusedDeclaration")
	void openLeaderboard(String leaderboardID);
	@SuppressWarnings("UnusedDeclaration")
	void showAds();
	@SuppressWarnings("UnusedDeclaration")
	void hideAds();
	@SuppressWarnings("UnusedDeclaration")
	void showRateDialog();
	@SuppressWarnings("UnusedDeclaration")
	boolean isSignedIn();
	@SuppressWarnings("UnusedDeclaration")
	void signIn();
	void trackScreen(String screenName);
	void submitLevelScore(int levelId, int score);
	void onLevelEnd();
	void onPlayClicked();
	void showAchievements();
	void performAchievementsAction();
}
