// Stand-in for media3's DefaultTrackSelector constants.
package internal;

public final class TrackSelector {
    public static final FormatOrdering FORMAT_ORDERING = new FormatOrdering();

    private TrackSelector() {}
}
