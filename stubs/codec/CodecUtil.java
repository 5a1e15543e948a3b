// Stand-in for media3's MediaCodecUtil.
package codec;

public final class CodecUtil {
    private CodecUtil() {}

    /** Scores a decoder for sorting. */
    public interface ScoreProvider {
        int matchesTrack(Object decoderInfo);
    }

    /**
     * The MIME type other decoders handle a format under: E-AC3 for E-AC3 JOC; HEVC or AVC for Dolby
     * Vision, by its codecs string (dvhe/dvh1, dvav/dva1); else null.
     */
    public static String alternativeMimeType(common.Format format) {
        if ("audio/eac3-joc".equals(format.sampleMimeType)) return "audio/eac3";
        if ("video/dolby-vision".equals(format.sampleMimeType) && format.codecs != null) {
            if (format.codecs.startsWith("dvhe") || format.codecs.startsWith("dvh1")) return "video/hevc";
            if (format.codecs.startsWith("dvav") || format.codecs.startsWith("dva1")) return "video/avc";
        }
        return null;
    }
}
