// Stand-in for AndroidX UserManagerCompat.
package androidx.core.os;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

public final class UserManagerCompat {
    public static boolean isUserUnlocked(Context context) {
        return Build.VERSION.SDK_INT < 24 || ((UserManager) context.getSystemService(Context.USER_SERVICE)).isUserUnlocked();
    }
}
