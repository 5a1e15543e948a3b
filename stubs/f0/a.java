// Stand-in for AndroidX ContextCompat.
package f0;

import android.content.Context;
import android.os.Process;

public final class a {
    private a() {
    }

    /** checkSelfPermission. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
