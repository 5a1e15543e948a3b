// Stand-in for media3's Util.
package k1;

import android.os.Build;

import java.util.Objects;

public final class c0_2 {
    /** SDK_INT. */
    public static final int a_4 = Build.VERSION.SDK_INT;
    /** DEVICE_DEBUG_INFO. */
    public static final String e = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + a_4;

    private c0_2() {}

    /** areEqual. */
    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** msToUs. */
    public static long G(long timeMs) {
        return util.TimeUtil.msToUs(timeMs);
    }
}
