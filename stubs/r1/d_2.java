// Stand-in for media3's DefaultDrmSessionManagerProvider; the engine stand-in plays no DRM content.
package r1;

public final class d_2 {
    private d_2() {}

    /** The session manager for a DRM configuration: the stand-in has only the unsupported one. */
    public static j_2 a(h1.b0.DrmConfiguration configuration) {
        return j_2.a;
    }
}
