package com.lanrimex.video.gif.twitter.save.twittermonkey

import android.app.Activity

import androidx.fragment.app.v_2

class AdDismissCallback(
    val activity: Activity,
    val adState: BaseApplication.AdState,
    adLoader: AdLoadCallbackImpl
) : v_2() {
    val adLoader: BaseApplication.AdLoadCallback = adLoader

    /**
     * Dismissal and failure both clear the ad and the showing flag before loadAd starts the next
     * load.
     */
    override fun l() {
        adState.ad = null
        adState.isShowingAd = false
        adLoader.onShowAdComplete()
        adState.loadAd(activity)
    }

    override fun o(adError: k6.a) {
        adState.ad = null
        adState.isShowingAd = false
        adLoader.onShowAdComplete()
        adState.loadAd(activity)
    }

    override fun k() {
        (activity.application as Application).onAdShown()
    }

    override fun r() {
    }
}
