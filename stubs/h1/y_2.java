// Stand-in for media3's IllegalSeekPositionException.
package h1;

public final class y_2 extends IllegalStateException {
    public y_2() {
        super("Seek position outside the timeline");
    }
}
