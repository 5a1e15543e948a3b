/*
 * Dismiss listener whose callback does nothing when full-screen ad content closes.
 */
package com.lanrimex.video.gif.twitter.save.twittermonkey;

public final class EmptyAdDismissListener implements BaseApplication.AdDismissListener {
    @Override // com.lanrimex.video.gif.twitter.save.twittermonkey.BaseApplication.AdDismissListener
    public final void onAdDismissedFullScreenContent() {
    }
}
