package app.download;

import android.util.Log;

import k6.j_2;

/**
 * n clears interstitialAd on failure. q stores the result, which must be a u6.a or the cast
 * throws.
 */
public final class InterstitialLoadCallback extends u6.b_2 {
    public final MainFragment owner;
    public InterstitialLoadCallback(MainFragment owner) {
        this.owner = owner;
    }
    @Override
    public final void n(j_2 adError) {
        String tag = this.owner.TAG;
        adError.toString();
        this.owner.interstitialAd = null;
    }
    @Override
    public final void q(Object interstitialAdObj) {
        u6.a interstitialAd = (u6.a)interstitialAdObj;
        this.owner.interstitialAd = interstitialAd;
        Log.i(this.owner.TAG, "onAdLoaded");
    }
}
