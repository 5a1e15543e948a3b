// Stand-in for media3's MediaItem: w holds its URI and DRM configuration (x, null for none); b_2 is its Builder.
package h1;

import android.net.Uri;

public final class b0 {

    public static final class DrmConfiguration {
    }

    public static final class LocalConfiguration {
        public final Uri uri;
        public final DrmConfiguration x;

        LocalConfiguration(Uri uri, DrmConfiguration x) {
            this.uri = uri;
            this.x = x;
        }
    }

    public static final class b_2 {
        /** The item's URI. */
        public Uri b;

        /** build: an item without a URI has no local configuration. */
        public b0 a() {
            return new b0(b == null ? null : new LocalConfiguration(b, null));
        }
    }

    public final LocalConfiguration w;

    b0(LocalConfiguration w) {
        this.w = w;
    }
}
