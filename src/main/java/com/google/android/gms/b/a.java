/*
 * Builds the static API descriptor b from the client builder d, the client key c and the single
 * scope a. The descriptor later uses these to create and find its dw client.
 */
package com.google.android.gms.b;

import com.google.android.gms.common.api.e;
import com.google.android.gms.common.api.f;
import com.google.android.gms.common.api.l;
import com.google.android.gms.internal.dw;

public final class a {
    private static f<dw> c = new f();
    private static final e<dw, com.google.android.gms.ads.a.a> d = new b();

    public static final l a = new l("https://www.googleapis.com/auth/appstate");

    public static final com.google.android.gms.common.api.a<com.google.android.gms.ads.a.a> b = new com.google.android.gms.common.api.a(d, c, a);

}
