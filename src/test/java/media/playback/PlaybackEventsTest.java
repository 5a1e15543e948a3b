/*
 * Sends nine events through PlayerImpl's listener set and one straight to a listener, then checks
 * the calls they cause, in order. The listener is a proxy over three listener interfaces that
 * records each method name followed by its arguments. After the main looper runs, the last entry
 * is the Player.Events of the final onEvents call.
 */
package media.playback;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import common.*;
import java.lang.reflect.Proxy;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PlaybackEventsTest {
	@Test
	public void eventsReachListeners() {
		var got = new ArrayList<>();
		Object l = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {common.Player.Listener.class,
				app.ads.AnalyticsListener.class, drm.DrmEvents.Listener.class},
				(p, m, a) -> got.add(m.getName()) && got.addAll(a == null ? asList() : asList(a)));
		var player = new PlayerImpl(new ExoPlayer.Builder(null));
		player.addListener((common.Player.Listener) l);
		var info = new PlaybackInfo();
		info.playbackState = 3;
		info.playWhenReady = info.isLoading = true;
		Object d = new DeviceInfo(0, 0, 1), v = new VideoSize(4, 3), t = new MediaMetadata(""), c = new text.CueGroup(null, 0), e = new Exception();
		// Each event maps to calls in the list below. For example, IndexedCallback(info, 2)
		// becomes onTimelineChanged with 2, and TaskAdapter(0, info) becomes the two loading
		// callbacks.
		util.ListenerSet.Event[] sent = {new TaskAdapter(0, info), new EventAction(0, info),
				new IndexedCallback(info, 2), new EventAction(1, d), new MessageCallback(1, v), new ResultHandler(t),
				new TaskAdapter(1, c), new EventAction(2, null), new MessageCallback(2, null)};
		for (int i = 0; i < sent.length; i++) player.listeners.sendEvent(i, sent[i]);
		new EventAction(0, e).accept(l);
		ShadowLooper.idleMainLooper();
		assertTrue(((Player.Events) got.remove(got.size() - 1)).flags.contains(8));
		assertEquals(asList("onLoadingChanged", "onIsLoadingChanged", true, "onPlayerStateChanged", 3, true,
				"onTimelineChanged", 2, "onDeviceInfoChanged", d, "onVideoSizeChanged", v, "onMediaMetadataChanged", t,
				"onCues", c, "handleEvent", "handleUpdate", "onError", e, "onEvents"), got);
	}
}
