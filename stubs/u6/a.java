// Stand-in for the ads SDK's InterstitialAd (and the full-screen part of AppOpenAd): b loads a blank ad, c sets the content callback, e shows.
package u6;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.v_2;

public class a {
    private v_2 callback;
    private boolean shown;

    public static void b(Context context, String adUnitId, k6.e_2 request, b_2 loadCallback) {
        loadCallback.q(new interstitial.InterstitialAdHandle());
    }

    public void c(v_2 callback) {
        this.callback = callback;
    }

    /** Nothing is drawn: the ad reports itself shown, then dismissed; a second show fails. */
    public void e(Activity activity) {
        if (shown) {
            if (callback != null) {
                callback.o(new k6.a(1, "The ad has already been shown."));
            }
            return;
        }
        shown = true;
        if (callback != null) {
            callback.k();
            callback.l();
        }
    }
}
