// Stand-in for media3's IllegalSeekPositionException.
package androidx.media3.common;

public final class IllegalSeekPositionException extends IllegalStateException {
    /**
     * Unlike media3's, this records no timeline, window index or position.
     */
    public IllegalSeekPositionException() {
        super("Seek position outside the timeline");
    }
}
