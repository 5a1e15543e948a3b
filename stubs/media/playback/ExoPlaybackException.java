// Stand-in for media3's ExoPlaybackException (a PlaybackException); the player reports it to listeners.
package media.playback;

public final class ExoPlaybackException extends PlaybackException {
    public ExoPlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause, errorCode);
    }
}
