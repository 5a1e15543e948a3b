// Stand-in for media3's Format as a track of a TrackGroup (one class with common.Format).
package internal;

public final class FormatInfo extends common.Format {
    public FormatInfo(int width, int height) {
        super(null, null, width, height);
    }
}
