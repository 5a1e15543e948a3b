package app.download;

import android.util.Log;

import androidx.fragment.app.v_2;

/**
 * Same handling as InterstitialContentCallback: k reports the show, and l and o clear showingAd.
 */
public final class AdContentCallback extends v_2 {
    public final MainFragment owner;
    public AdContentCallback(MainFragment owner) {
        this.owner = owner;
    }
    @Override
    public final void k() {
        this.owner.getAdConfig().onAdShown();
        String tag = this.owner.TAG;
    }
    @Override
    public final void l() {
        String tag = this.owner.TAG;
        this.owner.showingAd = null;
    }
    @Override
    public final void o(k6.a adError) {
        Log.e(this.owner.TAG, "Ad failed to show fullscreen content.");
        this.owner.showingAd = null;
    }
    @Override
    public final void p() {
        String tag = this.owner.TAG;
    }
    @Override
    public final void r() {
        String tag = this.owner.TAG;
    }
}
