// Stand-in for media3's DrmSessionManager; a is the one for content without DRM (DRM_UNSUPPORTED).
package r1;

public final class j_2 {
    public static final j_2 a = new j_2();

    private j_2() {}
}
