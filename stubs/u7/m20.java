// Stand-in for the ads SDK's client logger: g warns, d reports an error.
package u7;

import android.util.Log;

public final class m20 {
    public static void g(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void d(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
