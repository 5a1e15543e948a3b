// Stand-in for media3's renderer stream handle (the engine stand-in has no renderers).
package media.playback;

public interface StreamHandle {
}
