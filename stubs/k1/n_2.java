// Stand-in for media3's Log; d logs at info level.
package k1;

import android.util.Log;

public final class n_2 {
    private n_2() {}

    public static void d(String tag, String message) {
        Log.i(tag, message);
    }
}
