// Stand-in for Play services' connection-failed listener; Play services can't be had here.
package com.google.android.gms.common;

public interface c {
}
