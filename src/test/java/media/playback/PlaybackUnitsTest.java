package media.playback;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import codec.CodecInfo;
import common.*;
import internal.*;
import java.util.*;
import mediasource.MediaSource.PeriodId;
import org.junit.Test;

public class PlaybackUnitsTest {
    long now;

    @Test
    public void clockFollowsSpeed() {
        StandaloneClock s = new StandaloneClock(() -> now);
        PositionTracker c = s;
        s.resetPosition(1000);
        now = 500;
        assertEquals(1000, c.getPositionUs());
        s.started = true;
        s.resetPosition(1000);
        now += 250;
        assertEquals(251000, c.getPositionUs());
        c.setPlaybackParameters(new PlaybackParameters(2));
        now += 100;
        assertEquals(451000, c.getPositionUs());
        s.resetPosition(7);
        assertEquals(7, c.getPositionUs());
    }

    @Test
    public void valueTypes() {
        TimeRange high = new TimeRange(1L << 32, 0);
        assertNotEquals(TimeRange.ZERO, high);
        assertEquals(TimeRange.ZERO.hashCode(), high.hashCode());
        assertThrows(IllegalArgumentException.class, () -> new TimeRange(-1, 0));
        assertThrows(IllegalArgumentException.class, () -> new TimeRange(0, -1));
        assertNotEquals(BooleanFlag.DISABLED, new BooleanFlag(true));
        assertEquals(BooleanFlag.DISABLED, new BooleanFlag(false));
        assertEquals(1, BooleanFlag.DISABLED.hashCode());
    }

    boolean withinCap(int w, int h, boolean mayRotate) {
        TaskDispatcher d = new TaskDispatcher(new ViewportParameters(1280, 720, mayRotate), 0, new int[1]);
        return d.chooseTrackSelection(0, new TrackGroup(new FormatInfo(w, h)), new int[1]).get(0).isWithinMaxConstraints;
    }

    @Test
    public void trackPixelCapAndCodecMatch() {
        assertTrue(withinCap(1920, 1080, false));
        assertTrue(withinCap(1080, 1920, true));
        assertTrue(withinCap(-1, -1, false));
        ResultHandler r = new ResultHandler(new Format("video/dolby-vision", "dvhe.05", 1, 1));
        assertEquals(1, r.matchesTrack(new CodecInfo("a", "video/hevc")));
        assertEquals(0, r.matchesTrack(new CodecInfo("c", "video/dolby-vision", "dvav")));
        assertEquals(0, r.matchesTrack(new CodecInfo("d", "video/avc")));
    }

    @Test
    public void taskRunnable() {
        List<Object> got = new ArrayList<>();
        PeriodId id = new PeriodId(1);
        collect.ImmutableSequence.Builder<PeriodId> b = new collect.ImmutableSequence.Builder<>();
        new TaskRunnable(new PeriodEventDispatcher((q, r) -> got.add(asList(q, r))), b.add(id), id, 0).run();
        assertEquals(asList(asList(id), id), got.get(0));
        ArrayDeque<Runnable> delegated = new ArrayDeque<>();
        executors.SerialExecutor e = new executors.SerialExecutor(delegated::add);
        e.execute(() -> got.add(2));
        e.execute(() -> got.add(3));
        delegated.remove().run();
        delegated.remove().run();
        assertEquals(asList(2, 3), got.subList(1, 3));
        assertTrue(delegated.isEmpty());
    }
}
