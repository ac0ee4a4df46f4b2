// Stand-in for one of Play services' Plus APIs that this program never calls.
package com.google.android.gms.plus;

public final class h {
}
