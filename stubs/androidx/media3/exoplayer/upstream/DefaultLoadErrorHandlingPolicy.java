// Stand-in for media3's DefaultLoadErrorHandlingPolicy; the engine stand-in never retries a load.
package androidx.media3.exoplayer.upstream;

public final class DefaultLoadErrorHandlingPolicy {
}
