/*
 * Both lookups pass straight through to the context's PackageManager. The instant-app check
 * answers from InstantAppCheck when the binder caller is this app's own uid. For other callers, it
 * resolves the caller's uid to a package name and asks the package manager, but only when
 * PlatformChecks allows that query.
 */
package app.packageinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import platform.PlatformChecks;

/**
 * Looks up package and application info through the package manager of a context and tells
 * whether the calling app is an instant app.
 */
public final class PackageQueryHelper {

    public final Context context;

    public PackageQueryHelper(Context context) {
        this.context = context;
    }

    /**
     * Takes flags first, the reverse of PackageManager's order; an unknown package name throws
     * NameNotFoundException.
     */
    public final PackageInfo getPackageInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public final ApplicationInfo getApplicationInfo2(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public final boolean isCallerInstantApp() {
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppCheck.isInstantApp(context);
        }

        if (PlatformChecks.supportsInstantAppQueries()) {
            // A null name for the calling uid, or no platform support for the query, falls through
            // to false.
            final String callingPackages = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (callingPackages != null) {
                final boolean isInstantApp = context.getPackageManager().isInstantApp(callingPackages);
                return isInstantApp;
            }
        }
        return false;
    }
}
