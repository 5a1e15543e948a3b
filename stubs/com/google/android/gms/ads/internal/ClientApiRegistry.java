// Stand-in for the ads SDK's client registry.
package com.google.android.gms.ads.internal;

public final class ClientApiRegistry {
    public static final ClientApiRegistry INSTANCE = new ClientApiRegistry();
    public final Object clientApi = new Object();
}
