/*
 * Hive cell actor that stacks a flower image, a number label and a bubble cover image, in that
 * drawing order. Revealed means the flower is visible. setRevealed shows the label whenever the
 * flower is hidden and hides it whenever the flower is shown. An unnumbered hidden cell therefore
 * shows an empty label.
 */
package si.dradatro.flobeey.screens;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * A single cell representing flower in a bubble.
 */
public final class FlowerCell extends Group {

	private final Image coverImage;
	private final Image flowerImage;
	private final Label numberLabel;
	private Integer number;

	public FlowerCell(final HiveScreen screen) {
		this.coverImage = new Image(screen.bubbleRegion);
		this.flowerImage = new Image(screen.flowerRegion);
		// Centres the flower on the cover, shifted 1 unit right and 1 down. For a cover 70 wide
		// and a flower 40 wide, x = 35 - 20 + 1 = 16.
		this.flowerImage.setPosition(this.coverImage.getPrefWidth() / 2f - this.flowerImage.getPrefWidth() / 2f + 1f,
				this.coverImage.getPrefHeight() / 2f - this.flowerImage.getPrefHeight() / 2f - 1f);
		addActor(this.flowerImage);
		// label showing the cell's number
		this.numberLabel = new Label("", screen.getGame().getSkin(), "default");
		this.numberLabel.setPosition(this.coverImage.getPrefWidth() / 2f - 14f, this.coverImage.getPrefHeight() / 2f - 2f);
		this.numberLabel.setVisible(false);
		addActor(this.numberLabel);
		// Added last, so the cover draws over the flower and the label.
		addActor(this.coverImage);
		// The cell takes the cover image's size as its own.
		setSize(this.coverImage.getWidth(), this.coverImage.getHeight());
	}

	public final void toggle() {
		// Flips the flower's visibility, the same flag that isRevealed reads.
		setRevealed(!this.flowerImage.isVisible());
	}

	public final void setNumber(final Integer number) {
		this.number = number;
		// Shows the label right away, whatever the revealed state. A later setRevealed(true) hides
		// it again.
		this.numberLabel.setText("" + this.number);
		this.numberLabel.setVisible(true);
		this.numberLabel.invalidate();
	}

	public final void setRevealed(final boolean revealed) {
		this.flowerImage.setVisible(revealed);
		this.numberLabel.setVisible(!revealed);
	}

	public final boolean isRevealed() {
		return this.flowerImage.isVisible();
	}

	public final Integer getNumber() {
		return this.number;
	}

	public final boolean hasNumber() {
		return this.number != null;
	}
}
