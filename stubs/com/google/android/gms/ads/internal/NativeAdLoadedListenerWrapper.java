// Stand-in for the ads SDK's native-ad-loaded listener wrapper.
package com.google.android.gms.ads.internal;

public final class NativeAdLoadedListenerWrapper {
    public final adapi.NativeAdCallbacks.OnAdLoadedListener listener;

    public NativeAdLoadedListenerWrapper(adapi.NativeAdCallbacks.OnAdLoadedListener listener) {
        this.listener = listener;
    }
}
