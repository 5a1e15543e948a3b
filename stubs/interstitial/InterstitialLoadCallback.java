// Stand-in for the ads SDK's InterstitialAdLoadCallback, as the all-downloads code names it; pass it to u6.a.b.
package interstitial;

import adcallbacks.AdLoadError;

public abstract class InterstitialLoadCallback extends u6.b_2 {
    public abstract void onLoadFailed(AdLoadError error);

    public abstract void onLoaded(Object ad);

    @Override
    public final void n(k6.j_2 error) {
        onLoadFailed(error);
    }

    @Override
    public final void q(Object ad) {
        onLoaded(ad);
    }
}
