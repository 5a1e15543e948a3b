// Stand-in for the ads SDK's native ad loader: a load answers a blank ad.
package r6;

import adcore.NativeAdData;

public final class a3_2 {
    private final b3_2 spec;

    public a3_2(b3_2 spec) {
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
