/*
 * Lookups by key into a private map that starts empty; a key that is not present yields null.
 */
package com.google.android.gms.ads.b.a;

import com.google.ads.mediation.NetworkExtras;

import java.util.HashMap;

public final class b implements NetworkExtras {
    private final HashMap<String, Object> a = new HashMap<String, Object>();

    public final Object a(String key) {
        return a.get(key);
    }
}
