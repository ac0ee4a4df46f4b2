/*
 * Builds one hive layout of FlowerCells over a hive image and reports when every cell is revealed.
 * Nine columns alternate between four and three cells, 32 in all, and each odd column is raised 44
 * units. One random cell per column starts hidden. Above level 9, each hidden cell gets a distinct
 * number from a shuffled 1 to 9.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;

public final class HiveBoard extends Group {

	final HiveScreen screen;
	final LinkedList<FlowerCell> cells = new LinkedList<FlowerCell>();

	public HiveBoard(final HiveScreen screen) {
		this.screen = screen;

		final ArrayList<Integer> numbers = new ArrayList<Integer>(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9));
		Collections.shuffle(numbers);

		final Image image = new Image(screen.atlas.findRegion("hive"));
		addActor(image);
		setSize(image.getPrefWidth(), image.getPrefHeight());
		FlowerCell flower;
		for (int x = 0; x < 9; x++) {
			final int numRows = x % 2 == 0 ? 4 : 3;
			final int rowOffset = x % 2 == 0 ? 0 : 44;
			// Chooses which cell of this column starts hidden; for an odd column, nextInt(3) gives
			// 0 to 2.
			final int hideRow = screen.random.nextInt(numRows);
			for (int y = 0; y < numRows; y++) {
				flower = new FlowerCell(screen);
				// As a capture listener it sees touches aimed at the cell's child images before
				// they do.
				flower.addCaptureListener(new FlowerClickListener(this, screen, flower));
				// Example: x = 1, y = 2 gives (20 + 78, 15 + 180 + 44) = (98, 239).
				flower.setPosition(20 + x * 78, 15 + (y * 90) + rowOffset);
				flower.setRevealed(y != hideRow);
				if (screen.getLevelId() > 9 && !flower.isRevealed()) {
					// Each of the nine columns hides exactly one cell, so the nine shuffled
					// numbers are used up exactly by the last column.
					flower.setNumber(numbers.get(0));
					numbers.remove(0);
				}
				addActor(flower);
				cells.add(flower);
			}
		}
	}

	public final boolean isComplete() {
		for (final FlowerCell flower : this.cells) {
			if (!flower.isRevealed()) {
				return false;
			}
		}
		return true;
	}
}
