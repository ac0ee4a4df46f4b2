// Stand-in for Play services' Plus common extras, which carry nothing here.
package com.google.android.gms.plus.internal;

public final class PlusCommonExtras {
}
