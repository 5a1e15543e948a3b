/*
 * Small unit checks: a standalone clock following playback speed, value-type hashes and argument
 * checks, a size cap in track selection, codec matching, and callbacks run through a runnable and
 * a serial executor.
 */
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
		var s = new StandaloneClock(() -> now);
		s.resetPosition(1000);
		// While not started, the position stays at the reset value however far now moves.
		now = 500;
		assertEquals(1000, s.getPositionUs());
		s.started = true;
		s.resetPosition(1000);
		now += 250;
		// The supplier gives milliseconds and the position is in microseconds. Reset at now 500,
		// then 250 ms later gives 1000 + 250*1000 = 251000; at speed 2, 100 ms more adds 200000,
		// reaching 451000.
		assertEquals(251000, s.getPositionUs());
		((PositionTracker) s).setPlaybackParameters(new PlaybackParameters(2));
		now += 100;
		assertEquals(451000, s.getPositionUs());
	}

	@Test
	public void valueTypes() {
		// A start of 2^32 hashes the same as zero, and a negative value for either argument is
		// rejected.
		assertEquals(TimeRange.ZERO.hashCode(), new TimeRange(1L << 32, 0).hashCode());
		assertThrows(IllegalArgumentException.class, () -> new TimeRange(-1, 0));
		assertThrows(IllegalArgumentException.class, () -> new TimeRange(0, -1));
		assertNotEquals(BooleanFlag.DISABLED.hashCode(), new BooleanFlag(true).hashCode());
	}

	boolean inCap(int w, int h, boolean rotate) {
		return new TaskDispatcher(new ViewportParameters(1280, 720, rotate), 0, new int[1]).chooseTrackSelection(0,
				new TrackGroup(new FormatInfo(w, h)), new int[1]).get(0).isWithinMaxConstraints;
	}

	@Test
	public void pixelCapAndCodecMatch() {
		// On its own, even 1920x1080 counts as within the 1280x720 viewport, as do a rotated
		// 1080x1920 and an unknown size; offered together with 1280x720, only the smaller format
		// does.
		assertTrue(inCap(1920, 1080, false) && inCap(1080, 1920, true) && inCap(-1, -1, false));
		var both = new TaskDispatcher(new ViewportParameters(1280, 720, false), 0, new int[1]).chooseTrackSelection(0,
				new TrackGroup(new FormatInfo(1920, 1080), new FormatInfo(1280, 720)), new int[2]);
		assertEquals(2, both.size());
		assertFalse(both.get(0).isWithinMaxConstraints);
		assertTrue(both.get(1).isWithinMaxConstraints);
		var r = new ResultHandler(new Format("video/dolby-vision", "dvhe.05", 1, 1));
		// The video/dolby-vision format matches the video/hevc decoder and gives 0 for the other
		// two.
		assertEquals(1, r.matchesTrack(new CodecInfo("a", "video/hevc")));
		assertEquals(0, r.matchesTrack(new CodecInfo("b", "video/dolby-vision", "dvav")));
		assertEquals(0, r.matchesTrack(new CodecInfo("c", "video/avc")));
	}

	@Test
	public void taskRunnable() {
		var got = new ArrayList<>();
		var id = new PeriodId(1);
		new TaskRunnable(new PeriodEventDispatcher((q, r) -> got.add(asList(q, r))),
				new collect.ImmutableSequence.Builder<>().add(id), id, 0).run();
		var delegated = new ArrayDeque<Runnable>();
		var e = new executors.SerialExecutor(delegated::add);
		e.execute(() -> got.add(2));
		e.execute(() -> got.add(3));
		delegated.remove().run();
		delegated.remove().run();
		assertEquals(asList(asList(asList(id), id), 2, 3), got);
	}
}
