// Stand-in for the ads SDK's MobileAds core: c() is the instance, d(context, listener) initializes.
package r6;

import android.content.Context;

public final class s2_2 {
    private static final s2_2 INSTANCE = new s2_2();

    public static s2_2 c() {
        return INSTANCE;
    }

    /** Initialization completes at once; a null listener is allowed. */
    public void d(Context context, p6.c_2 listener) {
        if (listener != null) {
            listener.a(new ads.AdSetupStatus() {
            });
        }
    }
}
