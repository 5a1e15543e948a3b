// Stand-in for media3's MediaLibraryInfo.
package androidx.media3.common;

import java.util.HashSet;

public final class MediaLibraryInfo {
    private static final HashSet<String> modules = new HashSet<>();
    /**
     * This is a public mutable field here, while media3 exposes the list through a
     * registeredModules() method.
     */
    public static String registeredModules = "media3.common";

    static {
        modules.add(registeredModules);
    }

    private MediaLibraryInfo() {}

    public static synchronized void registerModule(String name) {
        if (modules.add(name)) registeredModules = registeredModules + ", " + name;
    }
}
