// Stand-in for media3's DefaultTrackSelector.VideoTrackInfo.
package internal;

public final class VideoTrackInfo {
    public final int rendererIndex;
    public final TrackGroup group;
    public final int trackIndex;
    public final FormatInfo format;
    public final ViewportParameters parameters;
    public final int formatSupport;
    /** Within the viewport's pixel cap. */
    public final boolean isWithinMaxConstraints;

    /**
     * Takes isWithinMaxConstraints as given, where media3 computes it from the format and
     * parameters.
     */
    public VideoTrackInfo(int rendererIndex, TrackGroup group, int trackIndex, ViewportParameters parameters,
                          int formatSupport, boolean isWithinMaxConstraints) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.format = group.formats[trackIndex];
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.isWithinMaxConstraints = isWithinMaxConstraints;
    }
}
