// Stand-in for Play services' client settings: the account name and the scopes.
package com.google.android.gms.internal;

import java.util.Collection;

public final class gy {
    private final String accountName;
    private final Collection<String> scopes;

    public gy(String accountName, Collection<String> scopes) {
        this.accountName = accountName;
        this.scopes = scopes;
    }

    public String a() {
        return accountName;
    }

    public Collection<String> c() {
        return scopes;
    }

    public String[] d() {
        return scopes.toArray(new String[0]);
    }
}
