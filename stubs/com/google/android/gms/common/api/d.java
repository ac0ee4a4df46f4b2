// Stand-in for Play services' API client connection (the client of one API).
package com.google.android.gms.common.api;

public interface d {
}
