// Stand-in for Google Play services' Api (Play services is an on-device host program this build lacks): names an
// API a client is built for.
package com.google.android.gms.common.api;

public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
