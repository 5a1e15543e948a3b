// Stand-in for media3's DefaultExtractorsFactory; the engine stand-in extracts nothing.
package a2;

public final class j_2 {
}
