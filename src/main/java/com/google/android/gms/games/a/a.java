/*
 * Looks up the games client for the given API client and returns the Intent its h() builds.
 */
package com.google.android.gms.games.a;

import android.content.Intent;

import com.google.android.gms.common.api.g;
import com.google.android.gms.games.c_2;

public class a {
    public Intent a(g googleApiClient) {
        return c_2.a(googleApiClient)
                .h();
    }

}
