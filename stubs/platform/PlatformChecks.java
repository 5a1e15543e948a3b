// Stand-in for Play services' PlatformVersion checks.
package platform;

import android.os.Build;

public final class PlatformChecks {
    /** PackageManager answers isInstantApp(packageName) from Android 8.0 (API 26). */
    public static boolean supportsInstantAppQueries() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
