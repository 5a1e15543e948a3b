// Stand-in for media3's progressive media extractor factory; it keeps the extractors factory (the
// engine stand-in extracts nothing).
package media.playback;

public final class ProgressiveMediaExtractorFactory {
    public final androidx.media3.extractor.DefaultExtractorsFactory extractorsFactory;

    public ProgressiveMediaExtractorFactory(androidx.media3.extractor.DefaultExtractorsFactory extractorsFactory) {
        this.extractorsFactory = extractorsFactory;
    }
}
