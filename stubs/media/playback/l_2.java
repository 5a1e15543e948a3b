// Stand-in for media3's ExoPlaybackException (a PlaybackException); the player reports it to listeners.
package media.playback;

public final class l_2 extends PlaybackException {
    public l_2(String message, Throwable cause, int errorCode) {
        super(message, cause, errorCode);
    }
}
