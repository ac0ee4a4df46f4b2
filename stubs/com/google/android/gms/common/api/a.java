// Stand-in for Play services' API definition: keeps its client builder, its key and its scopes.
package com.google.android.gms.common.api;

import java.util.Arrays;
import java.util.List;

public final class a<O> {
    public final e<?, O> builder;
    public final f<?> key;
    public final List<l> scopes;

    public <C extends d> a(e<C, O> builder, f<C> key, l... scopes) {
        this.builder = builder;
        this.key = key;
        this.scopes = Arrays.asList(scopes);
    }
}
