package com.google.android.gms.plus;

import com.google.android.gms.ads.c_2;

public class a {

    public void a(com.google.android.gms.common.api.g googleApiClient) {
        // The checks run in order: client given, client connected, Plus client registered. Each
        // must pass before the client is used.
        c_2.b(googleApiClient != null, "GoogleApiClient parameter is required.");
        c_2.a(googleApiClient.c(), "GoogleApiClient must be connected.");
        com.google.android.gms.plus.internal.g client = googleApiClient.a(d.a);
        c_2.a(client != null, "GoogleApiClient is not configured to use the Plus.API Api. Pass this into GoogleApiClient.Builder#addApi() to use this feature.");
        client.g();
    }
}
