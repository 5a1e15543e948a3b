// Stand-in for the ads SDK's InterstitialAdLoadCallback, as the all-downloads code names it; pass it to InterstitialAd.load.
package interstitial;

import adcallbacks.AdLoadError;

public abstract class InterstitialLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    public abstract void onLoadFailed(AdLoadError error);

    public abstract void onLoaded(Object ad);

    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        onLoadFailed(error);
    }

    @Override
    public final void onAdLoaded(Object ad) {
        onLoaded(ad);
    }
}
