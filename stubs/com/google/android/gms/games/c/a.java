// Stand-in for Play services' leaderboards API.
package com.google.android.gms.games.c;

import android.content.Intent;

import com.google.android.gms.common.api.g;

/**
 * Only three of the Play games leaderboards methods appear here; the public interface also has
 * calls that load scores and leaderboard data.
 */
public interface a {
    Intent a(g googleApiClient);

    Intent a(g googleApiClient, String leaderboardId);

    void a(g googleApiClient, String leaderboardId, long score);
}
