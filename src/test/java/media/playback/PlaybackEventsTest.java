package media.playback;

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
        List<Object> got = new ArrayList<>();
        Object l = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {h1.p0_2.c_2.class,
                app.ads.AnalyticsListener.class, drm.DrmEvents.Listener.class}, (p, m, a) -> got.add(m.getName()
                + (a == null ? "" : a[0] instanceof Player.Events ? ((Player.Events) a[0]).flags.contains(8) : Arrays.asList(a))));
        PlayerImpl player = new PlayerImpl(new r(null));
        player.n((h1.p0_2.c_2) l);
        PlaybackInfo info = new PlaybackInfo();
        info.playbackState = 3;
        info.playWhenReady = info.isLoading = true;
        Object d = new DeviceInfo(0, 0, 1), v = new VideoSize(4, 3), md = new MediaMetadata("t"), cues = new text.CueGroup(null, 0);
        util.AdLoader.OnAdLoadedListener[] sent = {new TaskAdapter(0, info), new EventAction(0, info),
                new IndexedCallback(info, 2), new EventAction(1, d), new MessageCallback(1, v), new ResultHandler(md),
                new TaskAdapter(1, cues), new EventAction(2, null), new MessageCallback(2, null)};
        for (int i = 0; i < sent.length; i++) player.l.d(i, sent[i]);
        new EventAction(0, new Exception("e")).accept(l);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("onLoadingChanged", "onIsLoadingChanged[true]", "onPlayerStateChanged[3, true]",
                "onTimelineChanged[2]", "onDeviceInfoChanged[" + d + "]", "onVideoSizeChanged[" + v + "]",
                "onMediaMetadataChanged[" + md + "]", "onCues[" + cues + "]", "handleEvent", "handleUpdate",
                "onError[java.lang.Exception: e]", "onEventstrue"), got);
    }
}
