/*
 * Logs native ad load success or failure under the all-downloads fragment's tag, and records each
 * ad click through the fragment's app object.
 */
package app.alldownloads;

import adcallbacks.AdEventListener;
import adcallbacks.AdLoadError;

import android.util.Log;

public final class NativeAdListener extends AdEventListener {
    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        // The error message is wrapped in braces; for example, a message "timeout" is logged as
        // "...load {timeout}".
        Log.i(fragment.tag,
                "All Downloads Native ad failed to load {" + error.message +
                        '}');
    }

    @Override
    public final void onAdLoaded() {
        Log.i(fragment.tag, "All Downloads Native ad loaded");
    }

    @Override
    public final void onAdClicked() {
        fragment.getApp().recordAdClick();
    }
    public final AllDownloadsFragment fragment;

    public NativeAdListener(AllDownloadsFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
