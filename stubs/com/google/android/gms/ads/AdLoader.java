// Stand-in for the ads SDK's AdLoader: loadAd loads through the built loader.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdLoader {
    private final com.google.android.gms.ads.internal.NativeAdLoaderDelegate loader;

    public AdLoader(Context context, com.google.android.gms.ads.internal.NativeAdLoaderDelegate loader) {
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        loader.load();
    }
}
