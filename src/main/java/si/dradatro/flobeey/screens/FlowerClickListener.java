/*
 * Tap handler for each flower cell. Taps are ignored while a dialog is showing. A tap toggles the
 * cell under the numbering rule and moves the score by one. It then recomputes the stars, and once
 * every cell is revealed it adds bonus time and deals a new board.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.math.BigDecimal;

import si.dradatro.flobeey.assets.SoundEffect;

/**
 * Listener for clicks on flower cells.
 */
final class FlowerClickListener extends ClickListener {
	private HiveBoard board;
	private FlowerCell cell;

	FlowerClickListener(final HiveBoard board, final HiveScreen screen, final FlowerCell cell) {
		this.board = board;
		this.cell = cell;
	}

	@Override
	public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		// A null dialog and a dialog removed from the stage both count as no dialog open.
		if (this.board.screen.dialog == null || !this.board.screen.dialog.hasParent()) {
			this.board.screen.getGame().getGameState().playSound(SoundEffect.FLOWER);
			if (this.cell.hasNumber()) {
				// a numbered cell toggles only when no hidden numbered cell has a lower number
				boolean validNumber = true;
				for (final FlowerCell otherCell : this.board.cells) {
					if (!otherCell.hasNumber() || otherCell.isRevealed()) {
						continue;
					}
					// Example: hidden cells are numbered 2 and 5. Tapping 5 finds the lower 2 and
					// changes nothing, while tapping 2 toggles it. Revealed numbered cells never
					// block.
					if (otherCell.getNumber() < this.cell.getNumber()) {
						validNumber = false;
						break;
					}
				}
				if (validNumber) {
					this.cell.toggle();
					// Revealing adds one point; hiding takes one away.
					this.board.screen.score += this.cell.isRevealed() ? 1 : -1;
				}
			} else {
				// process simple cells without number
				this.cell.toggle();
				this.board.screen.score += this.cell.isRevealed() ? 1 : -1;
			}

			// update stars
			this.board.screen.setStars(this.board.screen.score / this.board.screen.level.getFlowers2Stars());

			if (this.board.screen.board.isComplete()) {
				// Levels below 9 get a bonus of 2; all other levels get 3.
				this.board.screen.addTime(new BigDecimal(this.board.screen.getLevelId() < 9 ? 2 : 3));
				this.board.screen.resetBoard();
			}

		}
		// Returning false leaves the touch unhandled, so this listener receives no later events
		// for that touch.
		return false;
	}
}
