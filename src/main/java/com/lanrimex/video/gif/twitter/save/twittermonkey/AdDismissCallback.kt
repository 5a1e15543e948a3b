/*
 * Clears the shared ad state when a full-screen ad is dismissed or fails to show, tells the loader
 * the show is over and starts loading the next ad. A shown ad is reported to the application.
 */
package com.lanrimex.video.gif.twitter.save.twittermonkey

import android.app.Activity

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AdDismissCallback(
    val activity: Activity,
    val adState: BaseApplication.AdState,
    adLoader: AdLoadCallbackImpl
) : FullScreenContentCallback() {
    val adLoader: BaseApplication.AdLoadCallback = adLoader

    override fun onAdDismissedFullScreenContent() {
        adState.ad = null
        adState.isShowingAd = false
        adLoader.onShowAdComplete()
        // Loading comes after ad is cleared, so the next ad replaces the one just used.
        adState.loadAd(activity)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        adState.ad = null
        adState.isShowingAd = false
        adLoader.onShowAdComplete()
        adState.loadAd(activity)
    }

    override fun onAdShowedFullScreenContent() {
        (activity.application as Application).onAdShown()
    }

    override fun onAdClicked() {
    }
}
