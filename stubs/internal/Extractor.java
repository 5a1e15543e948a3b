// Stand-in for media3's Extractor.
package internal;

public interface Extractor {
}
