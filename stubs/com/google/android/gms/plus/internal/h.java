// Stand-in for Play services' Plus session: what the Plus client is made for.
package com.google.android.gms.plus.internal;

public final class h {
    public final String accountName;
    public final String[] scopes;
    public final String[] visibleActions;
    public final String[] requiredFeatures;
    public final String packageName;
    public final String clientPackageName;
    public final String applicationName;
    public final PlusCommonExtras extras;

    public h(String accountName, String[] scopes, String[] visibleActions, String[] requiredFeatures, String packageName,
            String clientPackageName, String applicationName, PlusCommonExtras extras) {
        this.accountName = accountName;
        this.scopes = scopes;
        this.visibleActions = visibleActions;
        this.requiredFeatures = requiredFeatures;
        this.packageName = packageName;
        this.clientPackageName = clientPackageName;
        this.applicationName = applicationName;
        this.extras = extras;
    }
}
