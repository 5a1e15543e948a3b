// Stand-in for Material's ShapeAppearanceModel (rounded corners of one size).
package shape;

public final class ShapeAppearance {
    /** Corner radius in pixels; a drawable clamps it to half its shorter side. */
    public final float cornerSize;

    public ShapeAppearance(float cornerSize) {
        this.cornerSize = cornerSize;
    }
}
