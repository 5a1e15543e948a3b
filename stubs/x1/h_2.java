// Stand-in for media3's DefaultLoadErrorHandlingPolicy; the engine stand-in never retries a load.
package x1;

public final class h_2 {
}
