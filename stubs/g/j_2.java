// Stand-in for AppCompatDelegate.
package g;

public final class j_2 {
    private static boolean vectorsFromResources;

    private j_2() {
    }

    /**
     * setCompatVectorFromResourcesEnabled(true); framework views already inflate vector
     * drawables from resources, so nothing else changes.
     */
    public static void x() {
        vectorsFromResources = true;
    }

    public static boolean isCompatVectorFromResourcesEnabled() {
        return vectorsFromResources;
    }
}
