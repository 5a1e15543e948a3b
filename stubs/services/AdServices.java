// Stand-in for the ads SDK's service registry; its error reporter logs (no network).
package services;

import android.util.Log;

public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final ErrorReporter errorReporter = new ErrorReporter();

    public static final class ErrorReporter {
        public void report(String label, Throwable error) {
            Log.w("AdServices", label, error);
        }
    }
}
