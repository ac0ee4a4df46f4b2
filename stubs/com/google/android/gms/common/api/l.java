// Stand-in for Play services' OAuth scope.
package com.google.android.gms.common.api;

public final class l {
    public final String uri;

    public l(String uri) {
        this.uri = uri;
    }
}
