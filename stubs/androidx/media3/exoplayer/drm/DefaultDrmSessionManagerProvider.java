// Stand-in for media3's DefaultDrmSessionManagerProvider; the engine stand-in plays no DRM content.
package androidx.media3.exoplayer.drm;

public final class DefaultDrmSessionManagerProvider {
    private DefaultDrmSessionManagerProvider() {}

    /** The session manager for a DRM configuration: the stand-in has only the unsupported one. */
    public static DrmSessionManager createManager(androidx.media3.common.MediaItem.DrmConfiguration configuration) {
        return DrmSessionManager.DRM_UNSUPPORTED;
    }
}
