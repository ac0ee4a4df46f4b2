/*
 * Tests the level select screen headlessly: which levels unlock, the stars shown, tapping a locked
 * versus an unlocked level, page dots that track swipes, and both back routes to MenuScreen. The
 * first test returns the game from the render thread so the test thread can poll while the loading
 * screen gives way to the level. Swipes are raw touch events fed to the screen's input
 * multiplexer, followed by renders so the pane can settle.
 */
package si.dradatro.flobeey.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

import org.junit.jupiter.api.Test;

import si.dradatro.flobeey.FlobeeyGame;
import si.dradatro.flobeey.GdxTestSupport;
import si.dradatro.flobeey.PlatformServices;
import si.dradatro.flobeey.scene2d.PagedScrollPane;
import si.dradatro.flobeey.widget.RegionGrid;
import si.dradatro.flobeey.widget.StarRatingButton;

class LevelSelectScreenTest {

	@Test
	void levelsUnlockUpToTheCurrentLevelAndOpenOnAClick() throws Exception {
		FlobeeyGame game = GdxTestSupport.onRenderThread(() -> {
			FlobeeyGame started = Screens.newGame(mock(PlatformServices.class));
			// With current level 5, index 4 is the last unlocked tile and index 5 the first locked
			// one.
			started.getProfileManager().getProfile().setCurrentLevelId(5);
			// Four stars are recorded for level 1 only, so tile 0 lights four stars and tile 1
			// lights none.
			started.getProfileManager().getProfile().notifyStars(1, 4);
			LevelSelectScreen select = Screens.show(started, new LevelSelectScreen(started));
			Array<StarRatingButton> levels = Screens.all(select.stage, StarRatingButton.class);
			assertEquals(24, levels.size);
			// The unlocked tile carries exactly one listener more than the locked one; that
			// listener is what opens a level on a click.
			assertEquals(1, levels.get(4).getListeners().size - levels.get(5).getListeners().size);
			assertEquals(4, Screens.litStars(started.getSkin(), levels.get(0)));
			assertEquals(0, Screens.litStars(started.getSkin(), levels.get(1)));

			// Tapping the locked tile leaves the same select screen in place.
			Screens.tap(select, levels.get(5));
			assertSame(select, started.getScreen());
			Screens.tap(select, levels.get(4));
			assertInstanceOf(LoadingScreen.class, started.getScreen());
			return started;
		});
		// The level is built on the render thread after the loading screen: every fifth is a hive.
		for (int i = 0; i < 100 && game.getScreen() instanceof LoadingScreen; i++) {
			// Polls up to 100 times at 20 ms, about 2 seconds, from off the render thread so the
			// render loop can keep building the level.
			Thread.sleep(20);
		}
		// Level 5 is a multiple of five, so it opens as a HiveScreen.
		GdxTestSupport.onRenderThread(() -> assertInstanceOf(HiveScreen.class, game.getScreen()));
	}

	@Test
	void pageDotsFollowASwipeAndBackOpensTheMenu() throws Exception {
		GdxTestSupport.onRenderThread(() -> {
			FlobeeyGame game = Screens.newGame(mock(PlatformServices.class));
			LevelSelectScreen select = Screens.show(game, new LevelSelectScreen(game));
			PagedScrollPane pages = Screens.all(select.stage, PagedScrollPane.class).get(0);
			RegionGrid dots = Screens.all(select.stage, RegionGrid.class).get(0);
			// Dragging left from 700 to 200 scrolls forward, lighting the second dot and dimming
			// the first.
			swipe(select, 700, 200);
			assertTrue(pages.getScrollX() > 0);
			assertSame(game.getSkin().getRegion("pager_selected"), region(dots, 1));
			assertSame(game.getSkin().getRegion("pager"), region(dots, 0));
			// A swipe that carries the pages to either end lights the dot of the page shown there.
			swipe(select, 800, -100);
			assertEquals(pages.getMaxX(), pages.getScrollX());
			assertSame(game.getSkin().getRegion("pager_selected"), region(dots, 2));
			// Two long rightward swipes bring the pane back from the last page to scroll 0.
			swipe(select, 100, 1000);
			swipe(select, 100, 1000);
			assertEquals(0, pages.getScrollX());
			assertSame(game.getSkin().getRegion("pager_selected"), region(dots, 0));
			assertSame(game.getSkin().getRegion("pager"), region(dots, 1));

			// Both the back key and, on a new select screen, the back image button must lead to
			// MenuScreen.
			Screens.back(select);
			assertInstanceOf(MenuScreen.class, game.getScreen());
			select = Screens.show(game, new LevelSelectScreen(game));
			Screens.tap(select, Screens.imageButton(select.stage, game, "back"));
			assertInstanceOf(MenuScreen.class, game.getScreen());
			return null;
		});
	}

	/**
	 * Drags toward toX in 10-pixel steps with one 0.01 s render per step, then runs 200 renders of
	 * 0.02 s, 4 seconds, so the pane can settle. The distance must be a multiple of 10 for the
	 * loop to land on toX; the distances used here are 500 and 900.
	 */
	private static void swipe(LevelSelectScreen select, int fromX, int toX) {
		select.getInputMultiplexer().touchDown(fromX, 240, 0, 0);
		for (int x = fromX; x != toX; x += Integer.signum(toX - fromX) * 10) {
			select.getInputMultiplexer().touchDragged(x, 240, 0);
			Screens.render(select, 1, 0.01f);
		}
		select.getInputMultiplexer().touchUp(toX, 240, 0, 0);
		Screens.render(select, 200, 0.02f);
	}

	/**
	 * Gets the texture region shown by the dot image in the given cell, so it can be compared by
	 * identity with the skin's regions.
	 */
	private static Object region(RegionGrid dots, int index) {
		return ((TextureRegionDrawable) ((Image) dots.getCells().get(index).getActor()).getDrawable()).getRegion();
	}
}
