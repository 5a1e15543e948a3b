// Stand-in for media3's MediaItem: localConfiguration holds its URI and DRM configuration (null for none).
package androidx.media3.common;

import android.net.Uri;

public final class MediaItem {
    public static final class DrmConfiguration {
    }

    public static final class LocalConfiguration {
        public final Uri uri;
        public final DrmConfiguration drmConfiguration;

        LocalConfiguration(Uri uri, DrmConfiguration drmConfiguration) {
            this.uri = uri;
            this.drmConfiguration = drmConfiguration;
        }
    }

    public static final class Builder {
        public Uri uri;

        /** An item without a URI has no local configuration. */
        public MediaItem build() {
            return new MediaItem(uri == null ? null : new LocalConfiguration(uri, null));
        }
    }

    public final LocalConfiguration localConfiguration;

    MediaItem(LocalConfiguration localConfiguration) {
        this.localConfiguration = localConfiguration;
    }
}
