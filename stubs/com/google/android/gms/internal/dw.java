// Stand-in for Play services' AppState client: keeps the account and scopes it was made for.
package com.google.android.gms.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.d;
import com.google.android.gms.common.api.i;
import com.google.android.gms.common.c;

public final class dw implements d {
    public final String accountName;
    public final String[] scopes;

    public dw(Context context, Looper looper, i connectionCallbacks, c failedListener, String accountName, String[] scopes) {
        this.accountName = accountName;
        this.scopes = scopes;
    }
}
