// Stand-in for Play services' API client: tells whether it is connected and hands back the
// client registered under a key.
package com.google.android.gms.common.api;

import java.util.Map;

public final class g {
    private final boolean connected;
    private final Map<f<?>, d> clients;

    public g(boolean connected, Map<f<?>, d> clients) {
        this.connected = connected;
        this.clients = clients;
    }

    public boolean c() {
        return connected;
    }

    @SuppressWarnings("unchecked")
    public <C extends d> C a(f<C> key) {
        return (C) clients.get(key);
    }
}
