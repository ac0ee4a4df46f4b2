/*
 * Client factory used by the descriptor in a.java. a() reports Integer.MAX_VALUE, and the second
 * a() builds a dw from the context, looper, callbacks, listener and two values from the settings.
 */
package com.google.android.gms.b;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.d;
import com.google.android.gms.common.api.e;
import com.google.android.gms.common.api.i;
import com.google.android.gms.common.c;
import com.google.android.gms.internal.dw;
import com.google.android.gms.internal.gy;

final class b implements e {
    b() {
    }

    @Override
    public final int a() {
        return Integer.MAX_VALUE;
    }

    @Override
    public final d a(Context context, Looper looper, gy clientSettings, Object extras, i connectionCallbacks, c failedListener) {
        // toArray with a zero-length array returns a new String array sized to the scope
        // collection from c(), so an empty collection gives an empty array.
        return new dw(context, looper, connectionCallbacks, failedListener, clientSettings.a(), clientSettings.c().toArray(new String[0]));
    }
}
