/*
 * Receives the outcome of the interstitial load started in PlayVideoClickListener and keeps it in
 * the owner's interstitialAd field, logging successful loads under the owner's tag.
 */
package app.download;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * onAdFailedToLoad clears interstitialAd. onAdLoaded stores the result, which must be an InterstitialAd or the cast
 * throws.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final MainFragment owner;
    public InterstitialLoadCallback(MainFragment owner) {
        this.owner = owner;
    }
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        String tag = this.owner.TAG;
        adError.toString();
        // Because a failure also writes null, a failed reload discards any interstitial that was
        // loaded earlier.
        this.owner.interstitialAd = null;
    }
    @Override
    public final void onAdLoaded(Object interstitialAdObj) {
        InterstitialAd interstitialAd = (InterstitialAd)interstitialAdObj;
        // A successful load replaces whatever ad the owner held before.
        this.owner.interstitialAd = interstitialAd;
        Log.i(this.owner.TAG, "onAdLoaded");
    }
}
