/*
 * Tests of the hive level, where tapping flower cells on a board hides or reveals them. Each test
 * builds a hive screen with the help already marked as seen and lets half a second of play pass.
 * It then drives the screen with taps or with countdown runs on the render thread, and reads the
 * screen's board, score and time left directly.
 */
package si.dradatro.flobeey.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;

import org.junit.jupiter.api.Test;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import si.dradatro.flobeey.FlobeeyGame;
import si.dradatro.flobeey.GdxTestSupport;
import si.dradatro.flobeey.PlatformServices;

class HiveLevelTest {

	@Test
	void tapsToggleCellsAndAFullBoardAddsTimeAndDealsANewOne() throws Exception {
		GdxTestSupport.onRenderThread(() -> {
			HiveScreen screen = hive(5);
			HiveBoard board = screen.board;
			assertEquals(32, board.cells.size());
			List<FlowerCell> hidden = hidden(board);
			assertEquals(9, hidden.size());
			FlowerCell revealed = board.cells.stream().filter(FlowerCell::isRevealed).findFirst().get();
			// Tapping a revealed cell hides it and costs a point. A second tap reveals it again
			// and gives the point back, so the score goes to -1 and then back to 0.
			Screens.tap(screen, revealed);
			assertFalse(revealed.isRevealed());
			assertEquals(-1, screen.score);
			Screens.tap(screen, revealed);
			assertEquals(0, screen.score);

			// The ninth hidden cell fills the board. The score reaches 9, the time left grows, and
			// a new board object with nine hidden cells replaces the old one.
			for (FlowerCell cell : hidden) {
				Screens.tap(screen, cell);
			}
			assertEquals(9, screen.score);
			assertEquals(new BigDecimal("22"), screen.timeLeft.stripTrailingZeros());
			assertNotSame(board, screen.board);
			assertEquals(9, hidden(screen.board).size());
			return null;
		});
	}

	@Test
	void numberedCellsOpenLowestFirstAndAFullBoardAddsThreeSeconds() throws Exception {
		GdxTestSupport.onRenderThread(() -> {
			HiveScreen screen = hive(10);
			List<FlowerCell> hidden = hidden(screen.board);
			// Cells are sorted by number so the loop taps them lowest first. The tap on the
			// second-lowest before the lowest is ignored and leaves that cell hidden.
			hidden.sort((a, b) -> a.getNumber() - b.getNumber());
			Screens.tap(screen, hidden.get(1));
			assertFalse(hidden.get(1).isRevealed());
			for (FlowerCell cell : hidden) {
				Screens.tap(screen, cell);
				assertTrue(cell.isRevealed());
			}
			assertEquals(new BigDecimal("23"), screen.timeLeft.stripTrailingZeros());
			return null;
		});
	}

	@Test
	void aHiveLevelEndsCompletedWhenTheTimeIsUp() throws Exception {
		GdxTestSupport.onRenderThread(() -> {
			HiveScreen screen = hive(5);
			// The touch starts play. The countdown is then run by hand with no time left, so the
			// level ends at once.
			screen.getInputMultiplexer().touchDown(10, 10, 0, 0);
			screen.timeLeft = BigDecimal.ZERO;
			screen.score = 32;
			screen.countdown.run();
			assertEquals("Level completed", LevelEndTest.result(screen).getTitleLabel().getText().toString());
			return null;
		});
	}

	private static HiveScreen hive(int id) {
		FlobeeyGame game = Screens.newGame(mock(PlatformServices.class));
		game.getProfileManager().getProfile().setHiveHelpViewed(true);
		// Five frames of 0.1 s make half a second of play before the test starts tapping.
		HiveScreen screen = Screens.show(game, new HiveScreen(game, id));
		Screens.render(screen, 5, 0.1f);
		return screen;
	}

	private static List<FlowerCell> hidden(HiveBoard board) {
		List<FlowerCell> hidden = new ArrayList<FlowerCell>();
		// The list holds the cell objects themselves, so checks made after taps see their new
		// state.
		for (FlowerCell cell : board.cells) {
			if (!cell.isRevealed()) {
				hidden.add(cell);
			}
		}
		return hidden;
	}
}
