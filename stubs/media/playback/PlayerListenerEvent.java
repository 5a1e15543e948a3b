// Stand-in for a media3 player event for Player.Listener listeners: kind 0 the playback state of the
// PlaybackInfo payload, kind 1 its error, kind 3 the release timeout error.
package media.playback;

import java.util.concurrent.TimeoutException;

import common.Player;

public final class PlayerListenerEvent implements util.ListenerSet.Event {
    public final int kind;
    public final Object payload;

    public PlayerListenerEvent(int kind) {
        this(kind, null);
    }

    public PlayerListenerEvent(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onUpdate(Object listener) {
        Player.Listener target = (Player.Listener) listener;
        switch (kind) {
            case 0:
                target.onPlaybackStateChanged(((PlaybackInfo) payload).playbackState);
                return;
            case 1:
                target.onPlayerError(((PlaybackInfo) payload).playbackError);
                return;
            default:
                target.onPlayerError(new ExoPlaybackException("Player release timed out", new TimeoutException(), 1003));
        }
    }
}
