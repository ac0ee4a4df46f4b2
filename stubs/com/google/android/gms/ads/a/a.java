// Stand-in for Play services' AppState API options, which carry nothing.
package com.google.android.gms.ads.a;

public final class a {
}
