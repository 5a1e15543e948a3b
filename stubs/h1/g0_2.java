// Stand-in for media3's MediaLibraryInfo: b lists the registered library modules.
package h1;

import java.util.HashSet;

public final class g0_2 {
    private static final HashSet<String> modules = new HashSet<>();
    public static String b = "media3.common";

    static {
        modules.add(b);
    }

    private g0_2() {}

    /** registerModule. */
    public static synchronized void a(String name) {
        if (modules.add(name)) b = b + ", " + name;
    }
}
