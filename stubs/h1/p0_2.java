// Stand-in for media3's Player under its short name (one with common.Player); c_2 is its Listener.
package h1;

import media.playback.l_2;

public interface p0_2 extends common.Player {

    interface c_2 extends common.Player.Listener {
        /** onPlaybackStateChanged: 1 idle, 2 buffering, 3 ready, 4 ended. */
        default void N(int playbackState) {}

        /** onPlayerError. */
        default void i0(l_2 error) {}
    }

    /** setPlayWhenReady. */
    void w0(boolean playWhenReady);

    /** getPlayWhenReady. */
    boolean l();
}
