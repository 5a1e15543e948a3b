// Stand-in for the ads SDK's ad-listener wrapper.
package com.google.android.gms.ads.internal;

public final class AdListenerWrapper {
    public final adcallbacks.AdEventListener listener;

    public AdListenerWrapper(adcallbacks.AdEventListener listener) {
        this.listener = listener;
    }
}
