// Stand-in for media3's VideoSize.
package common;

/**
 * Keeps only width and height, without media3's pixel aspect ratio.
 */
public final class VideoSize {
    public final int width;
    public final int height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
