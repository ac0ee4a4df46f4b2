// Stand-in for Play services' connection callbacks.
package com.google.android.gms.common.api;

public interface i {
}
