// Stand-in for media3's track selection parameters: the viewport (Integer.MAX_VALUE: unset).
package internal;

/**
 * Keeps only the viewport fields of media3's parameters.
 */
public final class ViewportParameters {
    public final int viewportWidth;
    public final int viewportHeight;
    public final boolean viewportOrientationMayChange;

    public ViewportParameters(int viewportWidth, int viewportHeight, boolean viewportOrientationMayChange) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.viewportOrientationMayChange = viewportOrientationMayChange;
    }
}
