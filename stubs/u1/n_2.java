// Stand-in for media3's MediaSource under its short name. o is its timeline: one window whose
// duration is unknown until prepare.
package u1;

import java.io.IOException;

public abstract class n_2 implements mediasource.MediaSource {
    public common.Timeline o = new common.Timeline.Single(this, util.TimeUtil.TIME_UNSET);

    /** Opens the source; afterwards o holds its duration. */
    public abstract void prepare() throws IOException;

    /** Closes what prepare opened. */
    public abstract void release();
}
