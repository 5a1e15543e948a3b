// Stand-in for media3's Format: a track's MIME type, codecs string and picture size (-1 unknown).
package common;

public class Format {
    public final String sampleMimeType;
    public final String codecs;
    public final int width;
    public final int height;

    public Format(String sampleMimeType, String codecs, int width, int height) {
        this.sampleMimeType = sampleMimeType;
        this.codecs = codecs;
        this.width = width;
        this.height = height;
    }
}
