// Stand-in for Play services' client builder: makes an API's client from the settings and options.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.c;
import com.google.android.gms.internal.gy;

public interface e<C extends d, O> {
    int a();

    C a(Context context, Looper looper, gy clientSettings, O options, i connectionCallbacks, c failedListener);
}
