/*
 * Robolectric test that puts the test's games object into a connected API client under c_2.KEY.
 * Through the leaderboards object, it checks the actions and extra of the returned intents and the
 * scores recorded per leaderboard, and it ends with the action of the achievements call's intent.
 */
package com.google.android.gms.games;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.android.gms.common.api.d;
import com.google.android.gms.common.api.f;
import com.google.android.gms.common.api.g;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {

	private final c_2 games = new c_2();
	/**
	 * true marks the client as connected; the connected parameter of PlusTest's apiClient helper
	 * shows this for the same constructor.
	 */
	private final g apiClient = new g(true, Collections.<f<?>, d>singletonMap(c_2.KEY, games));

	@Test
	public void leaderboardsShowAndKeepScores() {
		com.google.android.gms.games.internal.a.a leaderboards = new com.google.android.gms.games.internal.a.a();
		assertEquals("leaderboards", leaderboards.a(apiClient).getAction());
		Intent one = leaderboards.a(apiClient, "level7");
		assertEquals("leaderboard", one.getAction());
		assertEquals("level7", one.getStringExtra("leaderboardId"));
		leaderboards.a(apiClient, "level7", 12);
		leaderboards.a(apiClient, "level7", 30);
		leaderboards.a(apiClient, "level8", 5);
		// Scores are expected grouped by id in submission order and held as Long. Integer values
		// would not equal them, since Integer.equals rejects a Long.
		Map<String, ?> expected = Map.of("level7", Arrays.asList(12L, 30L), "level8", Arrays.asList(5L));
		assertEquals(expected, games.scores);
		assertEquals("achievements", new com.google.android.gms.games.a.a().a(apiClient).getAction());
	}
}
