/*
 * Receives the outcome of an interstitial ad load for the all-downloads fragment and keeps it on
 * that fragment. A loaded handle is stored in its interstitialAd field, and a failure sets that
 * field to null.
 */
package app.alldownloads;

import adcallbacks.AdLoadError;

import android.util.Log;

import interstitial.InterstitialAdHandle;
import interstitial.InterstitialLoadCallback;

public final class AdLoadCallback extends InterstitialLoadCallback {

    public final AllDownloadsFragment fragment;

    public AdLoadCallback(AllDownloadsFragment fragment){
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onLoadFailed(AdLoadError adError) {
        String tag = fragment.tag;
        adError.toString();
        fragment.interstitialAd = null;
    }

    @Override
    public final void onLoaded(Object obj) {
        // The loaded value arrives untyped and is cast to the interstitial handle, so any other
        // type would throw ClassCastException.
        InterstitialAdHandle interstitialAd = (InterstitialAdHandle) obj;
        AllDownloadsFragment fragment = this.fragment;
        fragment.interstitialAd = interstitialAd;
        Log.i(fragment.tag, "onAdLoaded");

    }
}
