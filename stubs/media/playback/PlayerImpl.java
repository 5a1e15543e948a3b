// Stand-in for media3's ExoPlayerImpl: a player that decodes nothing. prepare opens the item's URI
// (one that opens and yields a byte turns ready, else the listeners get a player error); a clock
// advances the position while ready and playing; the item ends once the position reaches its duration.
package media.playback;

import android.media.AudioTrack;
import android.os.Looper;
import android.util.Pair;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

import common.Timeline;
import mediasource.MediaSource.PeriodId;
import util.TimeUtil;

public class PlayerImpl implements common.Player {
    /** A playlist entry's latest timeline and its uid. */
    public static final class MediaSourceHolderSnapshot {
        public common.Timeline timeline;
        public final Object uid;

        public MediaSourceHolderSnapshot(common.Timeline timeline, Object uid) {
            this.timeline = timeline;
            this.uid = uid;
        }
    }

    static {
        androidx.media3.common.MediaLibraryInfo.registerModule("media3.exoplayer");
    }

    /** Listener for renderer output; the stand-in has no renderers. */
    public final class ComponentListener {
    }

    /**
     * A side part of the player: audio focus, becoming-noisy receiver, analytics, bandwidth meter and
     * track selector. The stand-in holds no resources in them (the
     * activity requests audio focus itself), so releasing only marks them released.
     */
    public static final class Part {
        /** Audio focus: the player it reports to. */
        public Object playerControl;
        public boolean released;
        public final List<Object> listeners = new ArrayList<>();

        public void release() {
            released = true;
        }

        public void removeEventListener(Object listener) {
            listeners.remove(listener);
        }

        /** 1 play when ready, -1 do not play. */
        public int updateAudioFocus(int playbackState, boolean playWhenReady) {
            return playWhenReady ? 1 : -1;
        }
    }

    public final Looper looper;
    public final common.Player wrappingPlayer = this;
    public final util.ListenerSet listeners;
    /** Posts the internal player's updates. */
    public final androidx.media3.common.util.HandlerWrapper playbackInfoUpdateHandler;
    public final ExoPlayerImplInternal internalPlayer;
    public final Part audioBecomingNoisyManager = new Part();
    public final Part audioFocusManager = new Part();
    public final Part analyticsCollector = new Part();
    public final Part bandwidthMeter = new Part();
    public final Part trackSelector = new Part();
    /** The playlist entries. */
    public final ArrayList<MediaSourceHolderSnapshot> mediaSourceHolderSnapshots = new ArrayList<>();
    public final boolean useLazyPreparation = true;
    public boolean shuffleModeEnabled;
    public int pendingOperationAcks;
    public androidx.media3.exoplayer.source.ShuffleOrder shuffleOrder = new androidx.media3.exoplayer.source.ShuffleOrder(0);
    public PlaybackInfo playbackInfo = PlaybackInfo.placeholder();
    public text.CueGroup currentCueGroup = text.CueGroup.EMPTY_TIME_ZERO;
    public AudioTrack keepSessionIdAudioTrack;
    public Surface ownedSurface;
    final StandaloneClock clock = new StandaloneClock(util.Clock.DEFAULT);
    private final Runnable endCheck = this::checkEnded;

    public PlayerImpl(ExoPlayer.Builder builder) {
        looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        listeners = new util.ListenerSet(looper, new MessageCallback(0, this));
        playbackInfoUpdateHandler = new androidx.media3.common.util.HandlerWrapper(looper, null);
        internalPlayer = new ExoPlayerImplInternal(this, looper, builder.releaseTimeoutMs);
        bandwidthMeter.listeners.add(analyticsCollector);
        audioFocusManager.playerControl = this;
    }

    public void verifyApplicationThread() {
        if (Looper.myLooper() != looper) throw new IllegalStateException("Player is accessed on the wrong thread");
    }

    public int getCurrentWindowIndexInternal(PlaybackInfo info) {
        return Math.max(0, info.timeline.indexOf(info.periodId.periodUid));
    }

    /** In milliseconds. */
    public long getCurrentPosition() {
        verifyApplicationThread();
        return TimeUtil.usToMs(clock.getPositionUs());
    }

    public long getCurrentPositionUsInternal(PlaybackInfo info) {
        return info == playbackInfo ? clock.getPositionUs() : info.positionUs;
    }

    /** A window's uid and start (0 for an unset position); null when empty. */
    public Pair<Object, Long> maybeGetPeriodPositionUs(Timeline timeline, int windowIndex, long positionMs) {
        if (timeline.isEmpty()) return null;
        if (windowIndex < 0 || windowIndex >= timeline.windowCount()) windowIndex = timeline.getFirstWindowIndex(shuffleModeEnabled);
        return Pair.create(timeline.uid(windowIndex), positionMs == TimeUtil.TIME_UNSET ? 0L : TimeUtil.msToUs(positionMs));
    }

    public PlaybackInfo maskTimelineAndPosition(PlaybackInfo info, Timeline timeline, Pair<Object, Long> position) {
        return position == null ? info.withTimeline(timeline, PeriodId.NONE, 0)
                : info.withTimeline(timeline, new PeriodId(position.first), position.second);
    }

    /** Stores the info and tells the listeners what changed. */
    public void updatePlaybackInfo(PlaybackInfo info, int timelineChangeReason, int playWhenReadyChangeReason,
                   boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionUs,
                   int oldMaskingMediaItemIndex, boolean repeatCurrentMediaItem) {
        PlaybackInfo old = playbackInfo;
        playbackInfo = info;
        if (!old.periodId.periodUid.equals(info.periodId.periodUid)) clock.resetPosition(info.positionUs);
        if (old.timeline != info.timeline) listeners.queue(0, new IndexedCallback(info, timelineChangeReason));
        if (info.playbackError != null && info.playbackError != old.playbackError) listeners.queue(10, new PlayerListenerEvent(1, info));
        if (old.isLoading != info.isLoading) listeners.queue(3, new TaskAdapter(0, info));
        if (old.playbackState != info.playbackState || old.playWhenReady != info.playWhenReady) listeners.queue(-1, new EventAction(0, info));
        if (old.playbackState != info.playbackState) listeners.queue(4, new PlayerListenerEvent(0, info));
        listeners.flush();
        syncClock();
    }

    private void update(PlaybackInfo info) {
        updatePlaybackInfo(info.withPosition(clock.getPositionUs()), 1, 1, false, 0, 0, -1, false);
    }

    private long durationUs() {
        return playbackInfo.timeline.isEmpty() ? TimeUtil.TIME_UNSET : playbackInfo.timeline.durationUs(getCurrentWindowIndexInternal(playbackInfo));
    }

    /** Runs the clock while ready and playing, and schedules the check for the end. */
    private void syncClock() {
        boolean run = playbackInfo.playbackState == 3 && playbackInfo.playWhenReady;
        if (run != clock.started) {
            long positionUs = clock.getPositionUs();
            clock.started = run;
            clock.resetPosition(positionUs);
        }
        playbackInfoUpdateHandler.handler.removeCallbacks(endCheck);
        long durationUs = durationUs();
        if (run && durationUs != TimeUtil.TIME_UNSET) {
            long usPerMs = Math.max(1, clock.getPlaybackParameters().scaledUsPerMs);
            long remainingUs = Math.max(0, durationUs - clock.getPositionUs());
            playbackInfoUpdateHandler.handler.postDelayed(endCheck, (remainingUs + usPerMs - 1) / usPerMs);
        }
    }

    private void checkEnded() {
        long durationUs = durationUs();
        if (playbackInfo.playbackState == 3 && durationUs != TimeUtil.TIME_UNSET && clock.getPositionUs() >= durationUs) {
            clock.resetPosition(durationUs);
            update(playbackInfo.copyWithPlaybackState(4));
        } else {
            syncClock();
        }
    }

    void onPrepared(List<Timeline> timelines) {
        if (playbackInfo.playbackState != 2) return;
        for (int j = 0; j < mediaSourceHolderSnapshots.size() && j < timelines.size(); j++) mediaSourceHolderSnapshots.get(j).timeline = timelines.get(j);
        update(playbackInfo.withTimeline(new PlaylistTimeline(mediaSourceHolderSnapshots, shuffleOrder), playbackInfo.periodId, clock.getPositionUs()).copyWithPlaybackState(3).withLoading(false));
    }

    void onError(ExoPlaybackException error) {
        if (playbackInfo.playbackState == 1) return;
        update(playbackInfo.withError(error).copyWithPlaybackState(1).withLoading(false));
    }

    /** From idle to buffering (ended for an empty playlist); the internal player opens the sources. */
    public void prepare() {
        verifyApplicationThread();
        if (playbackInfo.playbackState != 1) return;
        boolean empty = playbackInfo.timeline.isEmpty();
        internalPlayer.handler.sendEmptyMessage(0);
        update(playbackInfo.withError(null).copyWithPlaybackState(empty ? 4 : 2).withLoading(!empty));
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        verifyApplicationThread();
        if (playbackInfo.playWhenReady != playWhenReady) update(playbackInfo.withPlayWhenReady(playWhenReady));
    }

    @Override
    public boolean getPlayWhenReady() {
        return playbackInfo.playWhenReady;
    }

    /** Seeks in the current item (the command is not checked); seeking out of the end makes it ready again. */
    public void seekTo(int seekCommand, long positionMs) {
        verifyApplicationThread();
        long positionUs = Math.max(0, TimeUtil.msToUs(positionMs));
        long durationUs = durationUs();
        if (durationUs != TimeUtil.TIME_UNSET) positionUs = Math.min(positionUs, durationUs);
        clock.resetPosition(positionUs);
        update(playbackInfo.playbackState == 4 ? playbackInfo.copyWithPlaybackState(3) : playbackInfo);
    }

    /** Back to idle (with the error, if any); the internal player closes the sources. */
    public void stopInternal(ExoPlaybackException error) {
        PlaybackInfo info = playbackInfo.copyWithLoadingMediaPeriodId(playbackInfo.periodId).copyWithPlaybackState(1).withLoading(false);
        internalPlayer.handler.sendEmptyMessage(6);
        update(error == null ? info : info.withError(error));
    }

    public void addListener(common.Player.Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(common.Player.Listener listener) {
        listeners.remove(listener);
    }

    /** The stand-in renders nothing and never adds surface callbacks. */
    public void removeSurfaceCallbacks() {
    }
}
