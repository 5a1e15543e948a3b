// Stand-in for media3's ExoPlayer; only its Builder is used.
package media.playback;

import android.content.Context;

public interface ExoPlayer {
    /** A builder builds once: buildCalled records that it has built. */
    final class Builder {
        public final Context context;
        public boolean buildCalled;
        public long releaseTimeoutMs = 500;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
