// Stand-in for media3's ExoPlayer.Builder; t records that it has built (a builder builds once).
package media.playback;

import android.content.Context;

public final class r {
    public final Context context;
    public boolean t;
    public long releaseTimeoutMs = 500;

    public r(Context context) {
        this.context = context;
    }
}
