// Stand-in for the ads SDK's AdLoader: loadAd loads through the built loader.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdLoader {
    private final r6.a3_2 loader;

    public AdLoader(Context context, r6.a3_2 loader) {
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        loader.load();
    }
}
