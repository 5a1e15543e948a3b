// Stand-in for media3's TrackGroup.
package internal;

public final class TrackGroup {
    public final FormatInfo[] formats;

    public TrackGroup(FormatInfo... formats) {
        this.formats = formats;
    }
}
