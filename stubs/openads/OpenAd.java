// Stand-in for the ads SDK's AppOpenAd: load answers a blank ad; it shows as the interstitial does.
package openads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import adsupport.AdLoadError;

public final class OpenAd extends InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        callback.onAdLoaded(new OpenAd());
    }

    public abstract static class LoadCallback {
        public abstract void onAdFailedToLoad(AdLoadError error);

        public abstract void onAdLoaded(Object ad);
    }
}
