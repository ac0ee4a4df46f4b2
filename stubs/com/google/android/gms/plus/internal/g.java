// Stand-in for Play services' Plus client: its default account starts as the session's account.
package com.google.android.gms.plus.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.d;
import com.google.android.gms.common.api.i;
import com.google.android.gms.common.c;

public final class g implements d {
    public final h session;
    public String defaultAccount;

    public g(Context context, Looper looper, i connectionCallbacks, c failedListener, h session) {
        this.session = session;
        this.defaultAccount = session.accountName;
    }

    /** Clears the default account. */
    public void g() {
        defaultAccount = null;
    }
}
