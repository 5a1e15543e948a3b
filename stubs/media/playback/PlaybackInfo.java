// Stand-in for media3's PlaybackInfo: a snapshot of the player's state. a and timeline, e and
// playbackState are the same values under two names.
package media.playback;

import common.Timeline;
import mediasource.MediaSource.PeriodId;

public final class PlaybackInfo implements Cloneable {
    public Timeline a;
    public Timeline timeline;
    public PeriodId b;
    /** 1 idle, 2 buffering, 3 ready, 4 ended. */
    public int e;
    public int playbackState;
    public l_2 playbackError;
    public boolean isLoading;
    public PeriodId loadingPeriodId;
    public boolean playWhenReady;
    /** Sleeping for offload: the stand-in never sleeps. */
    public boolean o;
    /** Buffered position, total buffered duration and position, in microseconds. */
    public long p;
    public long q;
    public long r;

    static PlaybackInfo placeholder() {
        PlaybackInfo info = new PlaybackInfo();
        info.a = info.timeline = Timeline.EMPTY;
        info.b = info.loadingPeriodId = PeriodId.NONE;
        info.e = info.playbackState = 1;
        return info;
    }

    private PlaybackInfo copy() {
        try {
            return (PlaybackInfo) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** copyWithPlaybackState. */
    public PlaybackInfo g(int state) {
        PlaybackInfo c = copy();
        c.e = c.playbackState = state;
        return c;
    }

    /** copyWithEstimatedPosition: the stand-in never sleeps for offload, so the position is current. */
    public PlaybackInfo a() {
        PlaybackInfo c = copy();
        c.o = false;
        return c;
    }

    /** copyWithLoadingMediaPeriodId. */
    public PlaybackInfo b(PeriodId periodId) {
        PlaybackInfo c = copy();
        c.loadingPeriodId = periodId;
        return c;
    }

    PlaybackInfo withTimeline(Timeline timeline, PeriodId periodId, long positionUs) {
        PlaybackInfo c = withPosition(positionUs);
        c.a = c.timeline = timeline;
        c.b = c.loadingPeriodId = periodId;
        return c;
    }

    PlaybackInfo withPosition(long positionUs) {
        PlaybackInfo c = copy();
        c.r = c.p = positionUs;
        return c;
    }

    PlaybackInfo withError(l_2 error) {
        PlaybackInfo c = copy();
        c.playbackError = error;
        return c;
    }

    PlaybackInfo withLoading(boolean loading) {
        PlaybackInfo c = copy();
        c.isLoading = loading;
        return c;
    }

    PlaybackInfo withPlayWhenReady(boolean playWhenReady) {
        PlaybackInfo c = copy();
        c.playWhenReady = playWhenReady;
        return c;
    }
}
