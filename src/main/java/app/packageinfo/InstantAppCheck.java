package app.packageinfo;

import android.content.Context;

import platform.PlatformChecks;

/**
 * Tells whether this app runs as an instant app; platforms before Android 8.0 have none.
 */
public final class InstantAppCheck {
    public static boolean isInstantApp(Context context) {
        return PlatformChecks.supportsInstantAppQueries() && context.getPackageManager().isInstantApp();
    }
}
