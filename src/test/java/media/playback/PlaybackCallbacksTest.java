package media.playback;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.ContextWrapper;
import android.database.*;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import internal.*;
import java.io.File;
import java.util.List;
import load.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import persistence.EventStore;

@RunWith(RobolectricTestRunner.class)
public class PlaybackCallbacksTest {
	public static class X implements Extractor {
		public X(Integer i) {}
	}

	@Test
	public void callbacks() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		EventStore st = new EventStore(app, "e");
		MatrixCursor c = new MatrixCursor(new String[] {"n", "s"});
		c.addRow(new Object[] {3, "x"});
		new TaskAdapter(0, st).apply(c);
		assertEquals("x4/3", DatabaseUtils.stringForQuery(st.getReadableDatabase(), "SELECT log_source||reason||'/'||events_dropped_count FROM log_event_dropped", null));
		PendingTaskRegistry reg = new PendingTaskRegistry();
		reg.pendingSources.add(null);
		new TaskDispatcher(reg, 0, null).removeListener(null);
		assertTrue(reg.pendingSources.isEmpty());
		AdRequestManager m = new AdRequestManager();
		SettableResult hit = m.state.pendingResult = new SettableResult();
		AdResponse r = new AdResponse();
		r.results.put("Google", new LoadedResult(1));
		new TaskDispatcher(m).onFetched(r);
		assertEquals(1, hit.get().ad);
		SettableResult miss = m.state.pendingResult = new SettableResult();
		new TaskDispatcher(m).onFetched(r);
		assertTrue(miss.isCancelled());
		new TaskDispatcher(1).reportError(null);
		assertEquals("omid native display exp", ShadowLog.getLogsForTag("AdServices").get(0).msg);
		assertSame(app, ((ContextSession) new TaskDispatcher(new ContextWrapper(app)).createSession()).context);
		Bitmap bm = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		TaskDispatcher t = new TaskDispatcher(null, 0, new ResourceEncoder() {
			public boolean encode(Object d, File f, Options o) { return ((engine.Resource) d).get() == bm; }
			public EncodeStrategy lookupCache(Options o) { return EncodeStrategy.NONE; }
		});
		assertTrue(t.encode((engine.Resource) () -> new BitmapDrawable(null, bm), null, null));
		assertEquals(EncodeStrategy.NONE, t.lookupCache(null));
		assertTrue(new TaskDispatcher(new ExtensionLoader(X.class.getName(), Integer.class)).createExtractor(1) instanceof X);
		t = new TaskDispatcher(new ExtensionLoader("no.X"));
		assertNull(t.createExtractor());
		assertEquals("true", t.source.toString());
		assertThrows(ClassCastException.class, () -> new TaskDispatcher(7).handleResult(""));
	}
}
