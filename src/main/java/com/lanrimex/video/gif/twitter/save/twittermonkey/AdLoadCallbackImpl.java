package com.lanrimex.video.gif.twitter.save.twittermonkey;

/**
 * Hands the end of an app-open ad on to the listener that asked for it.
 */
public final class AdLoadCallbackImpl implements BaseApplication.AdLoadCallback {
    public final BaseApplication.AdDismissListener listener;

    public AdLoadCallbackImpl(BaseApplication.AdDismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void onShowAdComplete() {
        listener.onAdDismissedFullScreenContent();
    }
}
