// Stand-in for Glide's ImageHeaderParser.
package com.bumptech.glide.load;

import arraypool.ByteArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageHeaderParser {
    /** Orientation answer when the header gives none. */
    int UNKNOWN_ORIENTATION = -1;

    enum ImageType {
        /**
         * Glide's enum also has RAW and AVIF types, and this one has neither.
         */
        GIF(true), JPEG(false), PNG_A(true), PNG(false), WEBP_A(true), WEBP(false), ANIMATED_WEBP(true), UNKNOWN(false);

        private final boolean hasAlpha;

        ImageType(boolean hasAlpha) {
            this.hasAlpha = hasAlpha;
        }

        public boolean hasAlpha() {
            return hasAlpha;
        }
    }

    ImageType getType(InputStream is) throws IOException;

    ImageType getType(ByteBuffer byteBuffer) throws IOException;

    /** EXIF orientation 1 to 8, or UNKNOWN_ORIENTATION. */
    int getOrientation(InputStream is, ByteArrayPool byteArrayPool) throws IOException;
}
