// Stand-in for Glide's DefaultImageHeaderParser: image type from the magic bytes, EXIF orientation of JPEGs.
package com.bumptech.glide.load.resource.bitmap;

import arraypool.ByteArrayPool;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class DefaultImageHeaderParser implements ImageHeaderParser {
    private static final int RIFF = 0x52494646;
    private static final int WEBP = 0x57454250;

    @Override
    public ImageType getType(InputStream is) throws IOException {
        try {
            int first = u16(is);
            if (first == 0xFFD8) {
                return ImageType.JPEG;
            }
            int magic = first << 16 | u16(is);
            if (magic == 0x89504E47) {
                // Skip the rest of the signature and the IHDR header up to the colour type byte.
                skip(is, 25 - 4);
                return u8(is) >= 3 ? ImageType.PNG_A : ImageType.PNG;
            }
            if (magic >>> 8 == 0x474946) {
                return ImageType.GIF;
            }
            // Anything but RIFF here, AVIF's ftyp box included, gives UNKNOWN, whereas Glide's
            // parser recognises AVIF.
            if (magic != RIFF) {
                return ImageType.UNKNOWN;
            }
            skip(is, 4);
            if (u32(is) != WEBP) {
                return ImageType.UNKNOWN;
            }
            int chunk = u32(is);
            if (chunk == 0x56503858) { // VP8X
                skip(is, 4);
                int flags = u8(is);
                return (flags & 0x02) != 0 ? ImageType.ANIMATED_WEBP : (flags & 0x10) != 0 ? ImageType.WEBP_A : ImageType.WEBP;
            }
            if (chunk == 0x5650384C) { // VP8L
                skip(is, 4 + 4);
                return (u8(is) & 0x10) != 0 ? ImageType.WEBP_A : ImageType.WEBP;
            }
            return chunk == 0x56503820 ? ImageType.WEBP : ImageType.UNKNOWN; // "VP8 "
        } catch (EOFException e) {
            return ImageType.UNKNOWN;
        }
    }

    @Override
    public ImageType getType(ByteBuffer byteBuffer) throws IOException {
        return getType(new InputStream() {
            @Override
            public int read() {
                return byteBuffer.hasRemaining() ? byteBuffer.get() & 0xFF : -1;
            }
        });
    }

    @Override
    public int getOrientation(InputStream is, ByteArrayPool byteArrayPool) throws IOException {
        try {
            if (u16(is) != 0xFFD8) {
                return UNKNOWN_ORIENTATION;
            }
            while (true) {
                if (u8(is) != 0xFF) {
                    return UNKNOWN_ORIENTATION;
                }
                int marker = u8(is);
                if (marker == 0xDA || marker == 0xD9) { // start of scan, end of image: no EXIF
                    return UNKNOWN_ORIENTATION;
                }
                int length = u16(is) - 2;
                if (marker != 0xE1) {
                    skip(is, length);
                    continue;
                }
                byte[] segment = byteArrayPool.get(length);
                try {
                    for (int n = 0; n < length; ) {
                        int read = is.read(segment, n, length - n);
                        if (read < 0) {
                            return UNKNOWN_ORIENTATION;
                        }
                        n += read;
                    }
                    int orientation = exifOrientation(ByteBuffer.wrap(segment, 0, length));
                    if (orientation != UNKNOWN_ORIENTATION) {
                        return orientation;
                    }
                } finally {
                    byteArrayPool.put(segment);
                }
            }
        } catch (EOFException e) {
            return UNKNOWN_ORIENTATION;
        }
    }

    /** Reads tag 0x0112 from IFD0 of an APP1 segment that starts with "Exif\0\0". */
    private static int exifOrientation(ByteBuffer segment) {
        try {
            if (segment.getInt(0) != 0x45786966 || segment.getShort(4) != 0) {
                return UNKNOWN_ORIENTATION;
            }
            int tiff = 6;
            short order = segment.getShort(tiff);
            if (order != 0x4949 && order != 0x4D4D) {
                return UNKNOWN_ORIENTATION;
            }
            segment.order(order == 0x4949 ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
            int ifd = tiff + segment.getInt(tiff + 4);
            int count = segment.getShort(ifd) & 0xFFFF;
            for (int i = 0; i < count; i++) {
                int entry = ifd + 2 + 12 * i;
                if ((segment.getShort(entry) & 0xFFFF) == 0x0112) {
                    int value = segment.getShort(entry + 8) & 0xFFFF;
                    return value >= 1 && value <= 8 ? value : UNKNOWN_ORIENTATION;
                }
            }
        } catch (IndexOutOfBoundsException e) {
            // A truncated segment has no usable orientation.
        }
        return UNKNOWN_ORIENTATION;
    }

    private static int u8(InputStream is) throws IOException {
        int b = is.read();
        if (b < 0) {
            throw new EOFException();
        }
        return b;
    }

    private static int u16(InputStream is) throws IOException {
        return u8(is) << 8 | u8(is);
    }

    private static int u32(InputStream is) throws IOException {
        return u16(is) << 16 | u16(is);
    }

    private static void skip(InputStream is, long count) throws IOException {
        for (long i = 0; i < count; i++) {
            u8(is);
        }
    }
}
