/*
 * Passes full-screen ad events on to the owning MainFragment. A shown ad is reported to the
 * fragment's ad configuration, and a dismissed or failed ad clears the fragment's showingAd
 * reference.
 */
package app.download;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdContentCallback extends FullScreenContentCallback {
    public final MainFragment owner;
    public AdContentCallback(MainFragment owner) {
        this.owner = owner;
    }
    @Override
    public final void onAdShowedFullScreenContent() {
        this.owner.getAdConfig().onAdShown();
        String tag = this.owner.TAG;
    }
    @Override
    public final void onAdDismissedFullScreenContent() {
        String tag = this.owner.TAG;
        // Dismissal and failure both end with showingAd set to null, so the fragment holds no ad
        // once it has closed or never appeared.
        this.owner.showingAd = null;
    }
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e(this.owner.TAG, "Ad failed to show fullscreen content.");
        this.owner.showingAd = null;
    }
    @Override
    public final void onAdImpression() {
        String tag = this.owner.TAG;
    }
    @Override
    public final void onAdClicked() {
        String tag = this.owner.TAG;
    }
}
