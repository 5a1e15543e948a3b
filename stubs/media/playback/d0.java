// Stand-in for media3's progressive media extractor factory; it keeps the extractors factory (the
// engine stand-in extracts nothing).
package media.playback;

public final class d0 {
    public final a2.j_2 extractorsFactory;

    public d0(a2.j_2 extractorsFactory) {
        this.extractorsFactory = extractorsFactory;
    }
}
