/*
 * Finds an image's orientation or type by handing the same input to each parser in list order.
 * Streams that cannot mark are wrapped in a pooled buffered stream, marked once and reset after
 * every parser, so each parser starts at the same byte. ByteBuffers are rewound instead. A null
 * input or an empty parser list gives -1 for orientation and UNKNOWN for type.
 */
package com.bumptech.glide.load;

import arraypool.ByteArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import streams.PooledBufferedInputStream;

/**
 * Asks each parser in turn and returns the first result that is not unknown.
 */
public final class ImageHeaderParserUtils {

  /**
   * result starts at -1 and stays there if every parser answers -1; the break keeps the first
   * other answer.
   */
  public static int getOrientation(ByteArrayPool byteArrayPool, InputStream inputStream, List<ImageHeaderParser> parsers) throws IOException {
    if (inputStream == null) {
      return -1;
    }

    // reset() below needs mark support, so such streams get a buffering wrapper that borrows its
    // arrays from byteArrayPool.
    if (!inputStream.markSupported()) {
      inputStream = new PooledBufferedInputStream(inputStream, byteArrayPool);
    }
    // Lets every parser read up to 5 MB before the stream is reset.
    inputStream.mark(5242880);
    final int size = parsers.size();
    int result = -1;
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      try {
        result = parser.getOrientation(inputStream, byteArrayPool);
      } finally {
        // Reset runs in finally, so the next parser reads from the marked start even after an
        // earlier one consumed bytes.
        inputStream.reset();
      }
      if (result != -1) {
        break;
      }
    }
    return result;
  }

  public static ImageHeaderParser.ImageType getType(
      List<ImageHeaderParser> parsers, ByteBuffer byteBuffer) throws IOException {
    if (byteBuffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    final int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageHeaderParser.ImageType type;
      try {
        type = parser.getType(byteBuffer);
      } finally {
        // Rewinding after each attempt lets the next parser see the buffer from its start.
        buffers.ByteBuffers.rewind(byteBuffer);
      }
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }

    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  public static ImageHeaderParser.ImageType getType(ByteArrayPool byteArrayPool, InputStream inputStream,
      List<ImageHeaderParser> parsers) throws IOException {
    if (inputStream == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    if (!inputStream.markSupported()) {
      inputStream = new PooledBufferedInputStream(inputStream, byteArrayPool);
    }
    // Same 5 MB read limit as getOrientation; a parser reading further may make reset fail.
    inputStream.mark(5242880);
    final int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageHeaderParser.ImageType type;
      try {
        type = parser.getType(inputStream);
      } finally {
        inputStream.reset();
      }
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }
}
