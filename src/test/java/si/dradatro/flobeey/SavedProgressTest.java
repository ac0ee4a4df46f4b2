/*
 * Checks that the profile and the settings survive across game instances: one game writes them and
 * a second one built afterwards reads them back. It also checks that a hand-written older profile
 * file still parses.
 */
package si.dradatro.flobeey;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.Gdx;

import org.junit.jupiter.api.Test;

import si.dradatro.flobeey.assets.ProfileManager;
import si.dradatro.flobeey.domain.Profile;

class SavedProgressTest {

	@Test
	void theProfileAndTheSettingsAreThereOnTheNextStart() throws Exception {
		GdxTestSupport.onRenderThread(() -> {
			FlobeeyGame game = new FlobeeyGame(mock(PlatformServices.class));
			game.create();
			// Resetting first writes a fresh profile, so values from earlier runs cannot satisfy
			// the asserts below, such as the hive help flag staying false.
			game.getProfileManager().reset();
			Profile profile = game.getProfileManager().getProfile();
			profile.setCurrentLevelId(7);
			profile.notifyScore(3, 40);
			profile.notifyStars(3, 4);
			profile.setFlyHelpViewed(true);
			// This setter flushes on its own. pause is the last call on the first game, after
			// every profile change.
			game.getSettings().setMusicEnabled(false);
			game.pause();

			FlobeeyGame next = new FlobeeyGame(mock(PlatformServices.class));
			next.create();
			Profile read = next.getProfileManager().getProfile();
			assertEquals(7, read.getCurrentLevelId());
			assertEquals(40, read.getHighScore(3));
			assertEquals(4, read.getHighStars(3));
			assertTrue(read.isFlyHelpViewed());
			assertFalse(read.isHiveHelpViewed());
			assertFalse(next.getSettings().isMusicEnabled());
			// Clearing the preferences here keeps the disabled music from reaching later tests
			// that use the same prefs folder.
			next.getSettings().clear();
			return null;
		});
	}

	@Test
	void anOlderProfileWithoutTheHelpFlagsStillReads() throws Exception {
		GdxTestSupport.onRenderThread(() -> {
			// The file has no help flags. Json leaves fields it does not find at their defaults,
			// so the fly help flag is expected to read false.
			Gdx.files.local("profile.json").writeString(
					"{currentLevelId:3,credits:5,achievements:0,highScores:{2:9},highStars:{2:3}}", false);
			Profile profile = new ProfileManager().getProfile();
			assertEquals(3, profile.getCurrentLevelId());
			assertEquals(9, profile.getHighScore(2));
			// The only stars in the file are 3 for level 2, and getAchievedStars is expected to
			// give that 3.
			assertEquals(3, profile.getAchievedStars());
			assertFalse(profile.isFlyHelpViewed());
			return null;
		});
	}
}
