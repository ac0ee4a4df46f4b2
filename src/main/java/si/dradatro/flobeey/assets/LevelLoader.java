/*
 * Parses a level file into a Level with one reused Json. Nothing is cached, so each call reads and
 * parses the file again, getLevelName included; id 3, for example, reads levels/level3.json.
 */
package si.dradatro.flobeey.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;

import si.dradatro.flobeey.domain.Level;

/**
 * Reads a level from its data file, levels/level{id}.json.
 */
public final class LevelLoader {

	private final Json json = new Json();

	public Level getLevel(int levelId) {
		return this.json.fromJson(Level.class, Gdx.files.internal("levels/level" + levelId + ".json"));
	}

	/**
	 * The name that the level's score goes to on the leaderboard.
	 */
	public String getLevelName(int levelId) {
		return getLevel(levelId).getName();
	}
}
