/*
 * Builds several small media.playback callback classes and checks one side effect for each. The
 * effects are a row in an event store table, an emptied registry, a pending result filled or
 * cancelled, a log line, a session's context, an encoder call passed on, and extractors made from
 * a class name.
 */
package media.playback;

import static org.junit.Assert.*;
import android.content.ContextWrapper;
import android.database.*;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import internal.*;
import java.io.File;
import load.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PlaybackCallbacksTest {
	public static class X implements Extractor {}

	@Test
	public void callbacks() throws Exception {
		var app = RuntimeEnvironment.getApplication();
		var st = new persistence.EventStore(app, "e");
		var c = new MatrixCursor(new String[] {"n", "s"});
		c.addRow(new Object[] {3, "x"});
		new TaskAdapter(0, st).apply(c);
		// The joined columns read as log source x, reason 4 and the count 3 taken from column n.
		assertEquals("x43", DatabaseUtils.stringForQuery(st.getReadableDatabase(), "SELECT log_source||reason||events_dropped_count FROM log_event_dropped", null));
		var g = new PendingTaskRegistry();
		g.pendingSources.add(null);
		new TaskDispatcher(g, 0, null).removeListener(null);
		assertTrue(g.pendingSources.isEmpty());
		var m = new AdRequestManager();
		var hit = m.state.pendingResult = new SettableResult();
		var r = new AdResponse();
		r.results.put("Google", new LoadedResult(1));
		var f = new TaskDispatcher(m);
		f.onFetched(r);
		assertEquals(1, hit.get().ad);
		var miss = m.state.pendingResult = new SettableResult();
		f.onFetched(r);
		// A second pending result given the same response is cancelled rather than filled.
		assertTrue(miss.isCancelled());
		new TaskDispatcher(1).reportError(null);
		assertEquals("omid native display exp", ShadowLog.getLogsForTag("AdServices").get(0).msg);
		// The session keeps the application, not the wrapper that was passed in.
		assertSame(app, ((ContextSession) new TaskDispatcher(new ContextWrapper(app)).createSession()).context);
		var bm = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		var t = new TaskDispatcher(null, 0, new ResourceEncoder() {
			public boolean encode(Object d, File f, Options o) { return ((engine.Resource) d).get() == bm; }
			public EncodeStrategy lookupCache(Options o) { return EncodeStrategy.NONE; }
		});
		// The encoder checks that get gives the bitmap, so the dispatcher hands it the drawable's
		// bitmap rather than the drawable.
		assertTrue(t.encode((engine.Resource) () -> new BitmapDrawable(null, bm), null, null));
		assertEquals(EncodeStrategy.NONE, t.lookupCache(null));
		assertTrue(new TaskDispatcher(new ExtensionLoader(X.class.getName())).createExtractor() instanceof X);
		t = new TaskDispatcher(new ExtensionLoader("no.X"));
		// An unknown class name gives null instead of throwing.
		assertNull(t.createExtractor());
		assertThrows(ClassCastException.class, () -> new TaskDispatcher(7).handleResult(""));
	}
}
