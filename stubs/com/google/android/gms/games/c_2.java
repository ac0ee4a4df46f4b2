// Stand-in for Play services' games client: hands out intents that name what they show and keeps
// the scores submitted to each leaderboard.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.d;
import com.google.android.gms.common.api.f;
import com.google.android.gms.common.api.g;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class c_2 implements d {
    /** The key the games client is registered under in an API client. */
    public static final f<c_2> KEY = new f<c_2>();

    public final Map<String, List<Long>> scores = new HashMap<String, List<Long>>();

    /** The games client registered in the API client. */
    public static c_2 a(g googleApiClient) {
        return googleApiClient.a(KEY);
    }

    /** The intent that shows the achievements. */
    public Intent h() {
        return new Intent("achievements");
    }

    /** The intent that shows all leaderboards. */
    public Intent g() {
        return new Intent("leaderboards");
    }

    /** The intent that shows one leaderboard. */
    public Intent a(String leaderboardId) {
        return new Intent("leaderboard").putExtra("leaderboardId", leaderboardId);
    }

    /** Submits a score to a leaderboard. */
    public void a(Object callback, String leaderboardId, long score, String scoreTag) {
        List<Long> leaderboard = scores.get(leaderboardId);
        if (leaderboard == null) {
            leaderboard = new ArrayList<Long>();
            scores.put(leaderboardId, leaderboard);
        }
        leaderboard.add(score);
    }
}
