// Stand-in for a media3 player event for p0_2.c_2 listeners: kind 0 the playback state of the
// PlaybackInfo payload, kind 1 its error, kind 3 the release timeout error.
package h1;

import java.util.concurrent.TimeoutException;

import media.playback.PlaybackInfo;
import media.playback.l_2;

public final class u_2 implements util.AdLoader.OnAdLoadedListener {
    public final int kind;
    public final Object payload;

    public u_2(int kind) {
        this(kind, null);
    }

    public u_2(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onUpdate(Object listener) {
        p0_2.c_2 target = (p0_2.c_2) listener;
        switch (kind) {
            case 0:
                target.N(((PlaybackInfo) payload).e);
                return;
            case 1:
                target.i0(((PlaybackInfo) payload).playbackError);
                return;
            default:
                target.i0(new l_2("Player release timed out", new TimeoutException(), 1003));
        }
    }
}
