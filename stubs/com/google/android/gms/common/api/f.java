// Stand-in for Play services' client key: an API's client is registered under it.
package com.google.android.gms.common.api;

public final class f<C extends d> {
}
