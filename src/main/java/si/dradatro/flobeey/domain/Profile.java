/*
 * Holds a player's progress (credits, achievement count, current level, per-level best scores and
 * star counts, and two help-viewed flags) and saves and restores it through libGDX Json's
 * Serializable write and read hooks. notifyScore and notifyStars only ever raise a level's stored
 * value, so both maps hold per-level maxima, which getAchievedStars sums. read fills the existing
 * maps instead of replacing them.
 */
package si.dradatro.flobeey.domain;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.Json.Serializable;
import com.badlogic.gdx.utils.JsonValue;

import java.util.HashMap;
import java.util.Map;

public class Profile implements Serializable {
	private long credits = 0;
	private int achievements = 0;
	private int currentLevelId = 1;
	/**
	 * Keyed by level id; notifyScore keeps each value at the best score seen for that level.
	 */
	private Map<Integer, Integer> highScores = new HashMap<Integer, Integer>();
	private Map<Integer, Integer> highStars = new HashMap<Integer, Integer>();
	private boolean isFlyHelpViewed;
	private boolean isHiveHelpViewed;

	/**
	 * Totals the best star count of every level; 0 before any stars are recorded.
	 */
	public int getAchievedStars() {
		int result = 0;
		for (Integer s : this.highStars.values()) {
			result += s;
		}
		return result;
	}

	public int getAchievements() {
		return this.achievements;
	}

	public long getCredits() {
		return this.credits;
	}

	public int getCurrentLevelId() {
		return this.currentLevelId;
	}

	/**
	 * A level without a stored score reads as 0, so any positive first score counts as a new best.
	 */
	public int getHighScore(int levelId) {
		if (this.highScores == null) {
			return 0;
		}

		Integer score = this.highScores.get(levelId);
		return score == null ? 0 : score;
	}

	public Map<Integer, Integer> getHighScores() {
		return this.highScores;
	}

	public int getHighStars(int levelId) {
		if (this.highStars == null) {
			return 0;
		}

		Integer stars = this.highStars.get(levelId);
		return stars == null ? 0 : stars;
	}

	public boolean isFlyHelpViewed() {
		return this.isFlyHelpViewed;
	}

	public boolean isHiveHelpViewed() {
		return this.isHiveHelpViewed;
	}

	/**
	 * Stores newScore only when it beats the stored best: with 120 stored, 150 replaces it and
	 * returns true, while 120 or 90 leave it and return false.
	 */
	public boolean notifyScore(int levelId, int newScore) {
		boolean isHighScore = newScore > this.getHighScore(levelId);
		if (isHighScore) {
			this.highScores.put(levelId, newScore);
		}
		return isHighScore;
	}

	/**
	 * Same keep-the-maximum rule as notifyScore, applied to star counts.
	 */
	public boolean notifyStars(int levelId, int newStars) {
		boolean hasAchievedMoreStars = newStars > this.getHighStars(levelId);
		if (hasAchievedMoreStars) {
			this.highStars.put(levelId, newStars);
		}
		return hasAchievedMoreStars;
	}

	@Override
	public void read(Json json, JsonValue jsonData) {
		this.currentLevelId = json.readValue("currentLevelId", Integer.class, jsonData);
		this.credits = json.readValue("credits", Long.class, jsonData);
		this.achievements = json.readValue("achievements", Integer.class, jsonData);

		// Older profiles may lack the help flags; keep defaults then
		try {
			this.isFlyHelpViewed = json.readValue("isFlyHelpViewed", Boolean.class, jsonData);
			this.isHiveHelpViewed = json.readValue("isHiveHelpViewed", Boolean.class, jsonData);
		}
		catch (Exception ex) {
		}

		// The JSON map comes back with string keys, so each is parsed into an int level id and
		// merged into the existing map without clearing it.
		Map<String, Integer> highScores = json.readValue("highScores", HashMap.class, Integer.class, jsonData);
		for (String key : highScores.keySet()) {
			this.highScores.put(Integer.valueOf(key), highScores.get(key));
		}
		Map<String, Integer> highStars = json.readValue("highStars", HashMap.class, Integer.class, jsonData);
		for (String key : highStars.keySet()) {
			this.highStars.put(Integer.valueOf(key), highStars.get(key));
		}
	}

	public void setCredits(long credits) {
		this.credits = credits;
	}

	public void setCurrentLevelId(int currentLevelId) {
		this.currentLevelId = currentLevelId;
	}

	public void setFlyHelpViewed(boolean isFlyHelpViewed) {
		this.isFlyHelpViewed = isFlyHelpViewed;
	}

	public void setHiveHelpViewed(boolean isHiveHelpViewed) {
		this.isHiveHelpViewed = isHiveHelpViewed;
	}

	@Override
	public void write(Json json) {
		json.writeValue("currentLevelId", this.currentLevelId);
		json.writeValue("credits", this.credits);
		json.writeValue("achievements", this.achievements);
		// Integer level ids become JSON object keys and so are written as strings, which read
		// converts back.
		json.writeValue("highStars", this.highStars);
		json.writeValue("highScores", this.highScores);
		json.writeValue("isFlyHelpViewed", this.isFlyHelpViewed);
		json.writeValue("isHiveHelpViewed", this.isHiveHelpViewed);
	}

}
