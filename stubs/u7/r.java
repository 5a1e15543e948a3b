// Stand-in for media3's Extractor.
package u7;

public interface r {
}
