/*
 * Implements c.a by looking up the games client from the given API client on every call and
 * forwarding to it. g() gives the general Intent, a(id) gives one leaderboard's Intent, and a(...)
 * submits a score.
 */
package com.google.android.gms.games.internal.a;

import android.content.Intent;

import com.google.android.gms.common.api.g;
import com.google.android.gms.games.c_2;

public final class a implements com.google.android.gms.games.c.a {
    @Override
    public final Intent a(g googleApiClient) {
        return c_2.a(googleApiClient)
                .g();
    }

    @Override
    public final Intent a(g googleApiClient, String leaderboardId) {
        // The intent of the one leaderboard that leaderboardId names.
        return c_2.a(googleApiClient)
                .a(leaderboardId);
    }

    @Override
    public final void a(g googleApiClient, String leaderboardId, long score) {
        // The first and last arguments are passed as null, so only the leaderboard id and the
        // score reach the client.
        c_2.a(googleApiClient)
                .a(null, leaderboardId, score, null);
    }
}
