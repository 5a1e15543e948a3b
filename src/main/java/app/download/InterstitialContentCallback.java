package app.download;

import android.util.Log;

import androidx.fragment.app.v_2;

/**
 * k records the show through onAdShown. l and o both clear showingAd, and o also logs the failure.
 */
public final class InterstitialContentCallback extends v_2 {
    public final MainFragment owner;
    public InterstitialContentCallback(MainFragment owner) {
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
