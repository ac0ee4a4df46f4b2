/*
 * Client factory for the Plus descriptor. a() reports 2, and the second a() turns the connection
 * settings and optional f options into a plus internal g client.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.i;
import com.google.android.gms.internal.gy;
import com.google.android.gms.plus.internal.PlusCommonExtras;

final class e implements com.google.android.gms.common.api.e {
    e() {
    }

    @Override
    public final int a() {
        return 2;
    }

    @Override
    public final com.google.android.gms.common.api.d a(Context context, Looper looper, gy clientSettings, Object extras, i connectionCallbacks,
            com.google.android.gms.common.c failedListener) {
        f options = (f) extras;
        // Null extras fall back to a default f built with the byte constructor, so options.a below
        // is read from that default.
        if (options == null) {
            options = new f((byte) 0);
        }
        // Both package-name arguments take the calling context's package. The scopes come from the
        // options, and an empty array, null and a fresh PlusCommonExtras fill the other slots.
        return new com.google.android.gms.plus.internal.g(context, looper, connectionCallbacks, failedListener, new com.google.android.gms.plus.internal.h(clientSettings.a(), clientSettings.d(), options.a
                .toArray(new String[0]), new String[0], context.getPackageName(), context.getPackageName(), null, new PlusCommonExtras()));
    }
}
