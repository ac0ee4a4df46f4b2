// Stand-in for Play services' Plus options: the visible actions, none by default.
package com.google.android.gms.plus;

import java.util.HashSet;
import java.util.Set;

public final class f {
    public final Set<String> a = new HashSet<String>();

    f(byte unused) {
    }
}
