// Stand-in for media3's DRM session events; Listener gets DRM errors.
package drm;

public interface DrmEvents {
    interface Listener {
        void onError(Exception error);
    }
}
