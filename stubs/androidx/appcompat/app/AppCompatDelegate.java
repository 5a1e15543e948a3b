// Stand-in for AppCompatDelegate.
package androidx.appcompat.app;

public final class AppCompatDelegate {
    private static boolean vectorsFromResources;

    private AppCompatDelegate() {
    }

    /** Framework views already inflate vector drawables from resources, so nothing else changes. */
    public static void setCompatVectorFromResourcesEnabled(boolean enabled) {
        vectorsFromResources = enabled;
    }

    public static boolean isCompatVectorFromResourcesEnabled() {
        return vectorsFromResources;
    }
}
