// Stand-in for media3's PlaybackInfo: a snapshot of the player's state.
package media.playback;

import common.Timeline;
import mediasource.MediaSource.PeriodId;

public final class PlaybackInfo implements Cloneable {
    public Timeline timeline;
    public PeriodId periodId;
    /** 1 idle, 2 buffering, 3 ready, 4 ended. */
    public int playbackState;
    public ExoPlaybackException playbackError;
    public boolean isLoading;
    public PeriodId loadingPeriodId;
    public boolean playWhenReady;
    /** Sleeping for offload: the stand-in never sleeps. */
    public boolean sleepingForOffload;
    /** Buffered position, total buffered duration and position, in microseconds. */
    public long bufferedPositionUs;
    public long totalBufferedDurationUs;
    public long positionUs;

    static PlaybackInfo placeholder() {
        PlaybackInfo info = new PlaybackInfo();
        info.timeline = Timeline.EMPTY;
        info.periodId = info.loadingPeriodId = PeriodId.NONE;
        info.playbackState = 1;
        return info;
    }

    /**
     * A shallow clone shares the timeline, period ids and error with the original, where media3
     * builds a new immutable info.
     */
    private PlaybackInfo copy() {
        try {
            return (PlaybackInfo) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public PlaybackInfo copyWithPlaybackState(int state) {
        PlaybackInfo c = copy();
        c.playbackState = state;
        return c;
    }

    /** The stand-in never sleeps for offload, so the position is current. */
    public PlaybackInfo copyWithEstimatedPosition() {
        PlaybackInfo c = copy();
        c.sleepingForOffload = false;
        return c;
    }

    public PlaybackInfo copyWithLoadingMediaPeriodId(PeriodId periodId) {
        PlaybackInfo c = copy();
        c.loadingPeriodId = periodId;
        return c;
    }

    PlaybackInfo withTimeline(Timeline timeline, PeriodId periodId, long positionUs) {
        PlaybackInfo c = withPosition(positionUs);
        c.timeline = timeline;
        c.periodId = c.loadingPeriodId = periodId;
        return c;
    }

    PlaybackInfo withPosition(long positionUs) {
        PlaybackInfo c = copy();
        // Sets the buffered position to the position itself, where media3's copy takes the
        // buffered position and the buffered duration as separate arguments.
        c.positionUs = c.bufferedPositionUs = positionUs;
        return c;
    }

    PlaybackInfo withError(ExoPlaybackException error) {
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
