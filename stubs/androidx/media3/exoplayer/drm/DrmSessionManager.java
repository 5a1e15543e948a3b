// Stand-in for media3's DrmSessionManager; DRM_UNSUPPORTED is the one for content without DRM.
package androidx.media3.exoplayer.drm;

public final class DrmSessionManager {
    public static final DrmSessionManager DRM_UNSUPPORTED = new DrmSessionManager();

    private DrmSessionManager() {}
}
