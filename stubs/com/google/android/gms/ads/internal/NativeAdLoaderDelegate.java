// Stand-in for the ads SDK's native ad loader: a load answers a blank ad.
package com.google.android.gms.ads.internal;

import adcore.NativeAdData;

public final class NativeAdLoaderDelegate {
    private final AdLoaderSpec spec;

    public NativeAdLoaderDelegate(AdLoaderSpec spec) {
        this.spec = spec;
    }

    public void load() {
        NativeAdData ad = new NativeAdData();
        if (spec.adListener != null) {
            ad.listener = spec.adListener.listener;
        }
        if (spec.nativeListener != null) {
            spec.nativeListener.listener.onAdLoaded(ad);
        }
        if (ad.listener != null) {
            ad.listener.onAdLoaded();
        }
    }
}
