// Stand-in for AndroidX UserManagerCompat: a = isUserUnlocked.
package m0;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

public final class n_2 {
    public static boolean a(Context context) {
        return Build.VERSION.SDK_INT < 24 || ((UserManager) context.getSystemService(Context.USER_SERVICE)).isUserUnlocked();
    }
}
