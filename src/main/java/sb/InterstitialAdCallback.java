/*
 * Full-screen content callback for the adapter's interstitial ad. After the ad is dismissed, or
 * when it fails to show, the adapter's interstitialAd field is set to null. The show, impression
 * and click events only read the adapter's TAG.
 */
package sb;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialAdCallback extends FullScreenContentCallback {
    public final VideoListAdapter adapter;

    public InterstitialAdCallback(VideoListAdapter videoListAdapter) {
        this.adapter = videoListAdapter;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        VideoListAdapter videoListAdapter = this.adapter;
        String str = videoListAdapter.TAG;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        VideoListAdapter videoListAdapter = this.adapter;
        String str = videoListAdapter.TAG;
        // Clears the reference once the ad has been dismissed.
        videoListAdapter.interstitialAd = null;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Logs under the adapter's TAG, then clears the ad reference as the dismiss path does.
        Log.e(this.adapter.TAG, "Ad failed to show fullscreen content.");
        this.adapter.interstitialAd = null;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        VideoListAdapter videoListAdapter = this.adapter;
        String str = videoListAdapter.TAG;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        VideoListAdapter videoListAdapter = this.adapter;
        String str = videoListAdapter.TAG;
    }
}
