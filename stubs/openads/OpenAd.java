// Stand-in for the ads SDK's AppOpenAd: load answers a blank ad; show reports it shown, then dismissed.
package openads;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.v_2;

import adsupport.AdLoadError;

public final class OpenAd {
    private v_2 callback;
    private boolean shown;

    public static void load(Context context, String adUnitId, k6.e_2 request, LoadCallback callback) {
        callback.onAdLoaded(new OpenAd());
    }

    public void setFullScreenContentCallback(v_2 callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback == null) {
            shown = true;
        } else if (shown) {
            callback.o(new k6.a(1, "The ad has already been shown."));
        } else {
            shown = true;
            callback.k();
            callback.l();
        }
    }

    public abstract static class LoadCallback {
        public abstract void onAdFailedToLoad(AdLoadError error);

        public abstract void onAdLoaded(Object ad);
    }
}
