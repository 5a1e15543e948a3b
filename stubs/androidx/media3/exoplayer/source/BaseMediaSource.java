// Stand-in for media3's BaseMediaSource. timeline is its timeline: one window whose
// duration is unknown until prepare.
package androidx.media3.exoplayer.source;

import java.io.IOException;

public abstract class BaseMediaSource implements mediasource.MediaSource {
    public common.Timeline timeline = new common.Timeline.Single(this, util.TimeUtil.TIME_UNSET);

    /** Opens the source; afterwards timeline holds its duration. */
    public abstract void prepare() throws IOException;

    /** Closes what prepare opened. */
    public abstract void release();
}
