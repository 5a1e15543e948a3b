// Stand-in for media3's MediaCodecInfo: a decoder's name, MIME type and the codecs-string profile
// prefixes it decodes (none listed: any profile).
package codec;

public final class CodecInfo {
    public final String name;
    public final String mimeType;
    private final String[] profiles;

    public CodecInfo(String name, String mimeType, String... profiles) {
        this.name = name;
        this.mimeType = mimeType;
        this.profiles = profiles;
    }

    /**
     * isCodecProfileAndLevelSupported: true when the format names no codecs, the decoder lists no
     * profiles, or a listed profile starts the codecs string. Performance is not modelled.
     */
    public boolean isFormatSupported(common.Format format, boolean checkPerformanceCapabilities) {
        if (format.codecs == null || profiles.length == 0) return true;
        for (String profile : profiles) {
            if (format.codecs.startsWith(profile)) return true;
        }
        return false;
    }
}
