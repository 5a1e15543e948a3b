/*
 * Records the outcome of an app-open ad load in the shared AdState. Either outcome clears
 * isLoading, and a success also stores the ad and its load time in epoch milliseconds.
 */
package com.lanrimex.video.gif.twitter.save.twittermonkey;

import adsupport.AdLoadError;

import java.util.Date;

import openads.OpenAd;

public final class AppOpenAdLoadCallback extends OpenAd.LoadCallback {
    public final BaseApplication.AdState adState;

    public AppOpenAdLoadCallback(BaseApplication.AdState adState) {
        this.adState = adState;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        this.adState.isLoading = false;
    }

    @Override
    public final void onAdLoaded(Object result) {
        // The cast expects the loaded result to be an OpenAd and throws ClassCastException
        // otherwise.
        OpenAd ad = (OpenAd) result;
        BaseApplication.AdState state = this.adState;
        state.ad = ad;
        state.isLoading = false;
        state.loadTime = new Date().getTime();
    }
}
