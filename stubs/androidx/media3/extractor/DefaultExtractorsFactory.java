// Stand-in for media3's DefaultExtractorsFactory; the engine stand-in extracts nothing.
package androidx.media3.extractor;

public final class DefaultExtractorsFactory {
}
