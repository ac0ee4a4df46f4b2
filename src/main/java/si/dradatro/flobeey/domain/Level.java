/*
 * Plain data that libGDX Json fills by field name from a level file. With no setters, the fields
 * are written only by that reflection, and keys missing from the file leave their defaults: null
 * for name and entities, 0 for the numbers.
 */
package si.dradatro.flobeey.domain;

import com.badlogic.gdx.utils.Array;

/**
 * One level as its data file gives it: the leaderboard name, the width in pixels up to the home,
 * the flowers that make one star and the entities placed in the level.
 */
public class Level {
	private String name;
	private int width;
	private int flowers2Stars;
	private Array<Entry> entities;

	public String getName() {
		return this.name;
	}

	public int getWidth() {
		return this.width;
	}

	public int getFlowers2Stars() {
		return this.flowers2Stars;
	}

	public Array<Entry> getEntities() {
		return this.entities;
	}

	/**
	 * An entity of the level: its type and the pixel position of its centre.
	 */
	public static class Entry {
		private String type;
		private float x;
		private float y;

		public String getType() {
			return this.type;
		}

		public float getX() {
			return this.x;
		}

		public float getY() {
			return this.y;
		}
	}
}
