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

public class PlayerImpl implements h1.p0_2 {
    static {
        h1.g0_2.a("media3.exoplayer");
    }

    /** Listener for renderer output; the stand-in has no renderers. */
    public final class ComponentListener {
    }

    /**
     * A side part of the player: audio focus (A), becoming-noisy receiver (z), analytics (r),
     * bandwidth meter (t) and track selector (h). The stand-in holds no resources in them (the
     * activity requests audio focus itself), so releasing only marks them released.
     */
    public static final class Part {
        /** Audio focus: the player it reports to. */
        public Object c;
        public boolean released;
        public final List<Object> listeners = new ArrayList<>();

        public void a() {
            released = true;
        }

        public void d() {
            released = true;
        }

        /** Removes an event listener. */
        public void g(Object listener) {
            listeners.remove(listener);
        }

        /** updateAudioFocus: 1 play when ready, -1 do not play. */
        public int e(int playbackState, boolean playWhenReady) {
            return playWhenReady ? 1 : -1;
        }
    }

    public final Looper looper;
    public final common.Player wrappingPlayer = this;
    public final util.AdLoader l;
    /** Posts the internal player's updates; f() drops pending ones. */
    public final k1.HandlerWrapper i;
    public final q0_2 k;
    public final Part z = new Part();
    public final Part A = new Part();
    public final Part r = new Part();
    public final Part t = new Part();
    public final Part h = new Part();
    /** The playlist entries. */
    public final ArrayList<l0_2.d_2> o = new ArrayList<>();
    public final boolean p = true;
    public boolean F;
    public int G;
    public u1.ShuffleOrder L = new u1.ShuffleOrder(0);
    public PlaybackInfo g0 = PlaybackInfo.placeholder();
    public j1.b_2 b0 = j1.b_2.w;
    public AudioTrack O;
    public Surface Q;
    final StandaloneClock clock = new StandaloneClock(util.Clock.DEFAULT);
    private final Runnable endCheck = this::checkEnded;

    public PlayerImpl(r builder) {
        looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        l = new util.AdLoader(looper, new MessageCallback(0, this));
        i = new k1.HandlerWrapper(looper, null);
        k = new q0_2(this, looper, builder.releaseTimeoutMs);
        t.listeners.add(r);
        A.c = this;
    }

    /** verifyApplicationThread. */
    public void D0() {
        if (Looper.myLooper() != looper) throw new IllegalStateException("Player is accessed on the wrong thread");
    }

    /** getCurrentWindowIndexInternal. */
    public int o0(PlaybackInfo info) {
        return Math.max(0, info.timeline.indexOf(info.b.a));
    }

    /** getCurrentPosition in milliseconds. */
    public long b0() {
        D0();
        return TimeUtil.usToMs(clock.getPositionUs());
    }

    /** getCurrentPositionUsInternal. */
    public long n0(PlaybackInfo info) {
        return info == g0 ? clock.getPositionUs() : info.r;
    }

    /** maybeGetPeriodPositionUs: a window's uid and start (0 for an unset position); null when empty. */
    public Pair<Object, Long> r0(Timeline timeline, int windowIndex, long positionMs) {
        if (timeline.p()) return null;
        if (windowIndex < 0 || windowIndex >= timeline.windowCount()) windowIndex = timeline.a(F);
        return Pair.create(timeline.uid(windowIndex), positionMs == TimeUtil.TIME_UNSET ? 0L : TimeUtil.msToUs(positionMs));
    }

    /** maskTimelineAndPosition. */
    public PlaybackInfo q0(PlaybackInfo info, Timeline timeline, Pair<Object, Long> position) {
        return position == null ? info.withTimeline(timeline, PeriodId.NONE, 0)
                : info.withTimeline(timeline, new PeriodId(position.first), position.second);
    }

    /** updatePlaybackInfo: stores the info and tells the listeners what changed. */
    public void B0(PlaybackInfo info, int timelineChangeReason, int playWhenReadyChangeReason,
                   boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionUs,
                   int oldMaskingMediaItemIndex, boolean repeatCurrentMediaItem) {
        PlaybackInfo old = g0;
        g0 = info;
        if (!old.b.a.equals(info.b.a)) clock.resetPosition(info.r);
        if (old.timeline != info.timeline) l.queue(0, new IndexedCallback(info, timelineChangeReason));
        if (info.playbackError != null && info.playbackError != old.playbackError) l.queue(10, new h1.u_2(1, info));
        if (old.isLoading != info.isLoading) l.queue(3, new TaskAdapter(0, info));
        if (old.e != info.e || old.playWhenReady != info.playWhenReady) l.queue(-1, new EventAction(0, info));
        if (old.e != info.e) l.queue(4, new h1.u_2(0, info));
        l.flush();
        syncClock();
    }

    private void update(PlaybackInfo info) {
        B0(info.withPosition(clock.getPositionUs()), 1, 1, false, 0, 0, -1, false);
    }

    private long durationUs() {
        return g0.timeline.p() ? TimeUtil.TIME_UNSET : g0.timeline.durationUs(o0(g0));
    }

    /** Runs the clock while ready and playing, and schedules the check for the end. */
    private void syncClock() {
        boolean run = g0.e == 3 && g0.playWhenReady;
        if (run != clock.started) {
            long positionUs = clock.getPositionUs();
            clock.started = run;
            clock.resetPosition(positionUs);
        }
        i.a.removeCallbacks(endCheck);
        long durationUs = durationUs();
        if (run && durationUs != TimeUtil.TIME_UNSET) {
            long usPerMs = Math.max(1, clock.getPlaybackParameters().scaledUsPerMs);
            long remainingUs = Math.max(0, durationUs - clock.getPositionUs());
            i.a.postDelayed(endCheck, (remainingUs + usPerMs - 1) / usPerMs);
        }
    }

    private void checkEnded() {
        long durationUs = durationUs();
        if (g0.e == 3 && durationUs != TimeUtil.TIME_UNSET && clock.getPositionUs() >= durationUs) {
            clock.resetPosition(durationUs);
            update(g0.g(4));
        } else {
            syncClock();
        }
    }

    void onPrepared(List<Timeline> timelines) {
        if (g0.e != 2) return;
        for (int j = 0; j < o.size() && j < timelines.size(); j++) o.get(j).timeline = timelines.get(j);
        update(g0.withTimeline(new q1_2(o, L), g0.b, clock.getPositionUs()).g(3).withLoading(false));
    }

    void onError(l_2 error) {
        if (g0.e == 1) return;
        update(g0.withError(error).g(1).withLoading(false));
    }

    /** prepare: from idle to buffering (ended for an empty playlist); the internal player opens the sources. */
    public void g() {
        D0();
        if (g0.e != 1) return;
        boolean empty = g0.timeline.p();
        k.C.h(0);
        update(g0.withError(null).g(empty ? 4 : 2).withLoading(!empty));
    }

    @Override
    public void w0(boolean playWhenReady) {
        D0();
        if (g0.playWhenReady != playWhenReady) update(g0.withPlayWhenReady(playWhenReady));
    }

    @Override
    public boolean l() {
        return g0.playWhenReady;
    }

    /** seekTo in the current item (the command is not checked); seeking out of the end makes it ready again. */
    public void e0(int seekCommand, long positionMs) {
        D0();
        long positionUs = Math.max(0, TimeUtil.msToUs(positionMs));
        long durationUs = durationUs();
        if (durationUs != TimeUtil.TIME_UNSET) positionUs = Math.min(positionUs, durationUs);
        clock.resetPosition(positionUs);
        update(g0.e == 4 ? g0.g(3) : g0);
    }

    /** stopInternal: back to idle (with the error, if any); the internal player closes the sources. */
    public void y0(l_2 error) {
        PlaybackInfo info = g0.b(g0.b).g(1).withLoading(false);
        k.C.h(6);
        update(error == null ? info : info.withError(error));
    }

    /** addListener. */
    public void n(h1.p0_2.c_2 listener) {
        l.add(listener);
    }

    /** removeListener. */
    public void t(h1.p0_2.c_2 listener) {
        l.remove(listener);
    }

    /** removeSurfaceCallbacks: the stand-in renders nothing and never adds surface callbacks. */
    public void t0() {
    }
}
