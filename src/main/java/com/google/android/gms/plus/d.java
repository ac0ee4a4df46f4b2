/*
 * Static Plus API handles: client key a, descriptor b built from builder e and key a, login scope
 * c, and d. The static block creates d along with the other objects.
 */
package com.google.android.gms.plus;

import com.google.android.gms.common.api.l;

public final class d {
    public static final com.google.android.gms.common.api.f<com.google.android.gms.plus.internal.g> a = new com.google.android.gms.common.api.f();

    private static com.google.android.gms.common.api.e<com.google.android.gms.plus.internal.g, f> e = new e();
    /**
     * Static fields initialize in textual order, so a and e are already set when b is constructed.
     */
    public static final com.google.android.gms.common.api.a<f> b = new com.google.android.gms.common.api.a(e, a);
    public static final l c = new l("https://www.googleapis.com/auth/plus.login");
    public static final a d;

    static {
        new l("https://www.googleapis.com/auth/plus.me");
        new b();
        new c();
        d = new a();
        new h();
        new g();
    }

}
