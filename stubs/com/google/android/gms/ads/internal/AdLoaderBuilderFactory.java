// Stand-in for the ads SDK's ad-loader-builder factory.
package com.google.android.gms.ads.internal;

import android.content.Context;

public final class AdLoaderBuilderFactory {
    public AdLoaderBuilderFactory(Object clientApi, Context context, String adUnitId, MediationAdapterCreator adapterCreator) {
    }

    public AdLoaderBuilderDelegate createBuilder(Context context, boolean remote) {
        return new AdLoaderBuilderDelegate();
    }
}
