// Stand-in for the ads SDK's AppOpenAd: load answers a blank ad; it shows as the interstitial (u6.a) does.
package openads;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.v_2;

import adsupport.AdLoadError;

public final class OpenAd extends u6.a {
    public static void load(Context context, String adUnitId, k6.e_2 request, LoadCallback callback) {
        callback.onAdLoaded(new OpenAd());
    }

    public void setFullScreenContentCallback(v_2 callback) {
        c(callback);
    }

    public void show(Activity activity) {
        e(activity);
    }

    public abstract static class LoadCallback {
        public abstract void onAdFailedToLoad(AdLoadError error);

        public abstract void onAdLoaded(Object ad);
    }
}
