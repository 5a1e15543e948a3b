// Stand-in for the ads SDK's ad-loader builder.
package com.google.android.gms.ads.internal;

public final class AdLoaderBuilderDelegate {
    private final AdLoaderSpec spec = new AdLoaderSpec();

    public void forNativeAd(NativeAdLoadedListenerWrapper listener) {
        spec.nativeListener = listener;
    }

    public void withAdListener(AdListenerWrapper listener) {
        spec.adListener = listener;
    }

    public NativeAdLoaderDelegate build() {
        return new NativeAdLoaderDelegate(spec);
    }
}
