package sb;

import android.util.Log;

import androidx.fragment.app.v_2;

/**
 * Full-screen ad callbacks. Dismissal and show failure clear adapter.interstitialAd so that the
 * used ad is dropped. The other callbacks change nothing.
 */
public final class InterstitialAdCallback extends v_2 {
    public final VideoListAdapter adapter;

    public InterstitialAdCallback(VideoListAdapter videoListAdapter) {
        this.adapter = videoListAdapter;
    }

    @Override // androidx.fragment.app.v_2
    public final void k() {
        VideoListAdapter videoListAdapter = this.adapter;
        String str = videoListAdapter.TAG;
    }

    @Override // androidx.fragment.app.v_2
    public final void l() {
        VideoListAdapter videoListAdapter = this.adapter;
        String str = videoListAdapter.TAG;
        videoListAdapter.interstitialAd = null;
    }

    @Override // androidx.fragment.app.v_2
    public final void o(k6.a adError) {
        // A show failure is logged and the ad cleared, as on dismissal.
        Log.e(this.adapter.TAG, "Ad failed to show fullscreen content.");
        this.adapter.interstitialAd = null;
    }

    @Override // androidx.fragment.app.v_2
    public final void p() {
        VideoListAdapter videoListAdapter = this.adapter;
        String str = videoListAdapter.TAG;
    }

    @Override // androidx.fragment.app.v_2
    public final void r() {
        VideoListAdapter videoListAdapter = this.adapter;
        String str = videoListAdapter.TAG;
    }
}
