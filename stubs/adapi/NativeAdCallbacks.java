// Stand-in for the ads SDK's NativeAd callbacks.
package adapi;

import adcore.NativeAdData;

public final class NativeAdCallbacks {
    public interface OnAdLoadedListener {
        void onAdLoaded(NativeAdData nativeAd);
    }
}
