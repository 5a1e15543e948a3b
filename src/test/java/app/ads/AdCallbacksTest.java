/*
 * Unit test using a real transport.EventDispatcher: calling AllDownloadsAdCallback with index 0
 * and a map must put the map's count under "s/INVALID_PAYLOD" in droppedEvents, and the accept
 * calls together must drive the listener through start, stop, release, then event.
 */
package app.ads;

import static org.junit.Assert.*;
import java.util.*;
import org.junit.Test;

public class AdCallbacksTest {
	@Test
	public void callbacks() {
		var d = new transport.EventDispatcher();
		new AllDownloadsAdCallback(d, 0, Map.of("s", 2)).call();
		assertEquals(Map.of("s/INVALID_PAYLOD", 2), d.eventStore.droppedEvents);
		var s = new StringBuilder();
		var l = new EventListener() {
			public void onStart() { s.append('s'); }
			public void onStop() { s.append('t'); }
			public void onRelease() { s.append('r'); }
			public void onEvent() { s.append('e'); }
		};
		for (int k = 0; k < 3; k++) new AllDownloadsAdCallback(d, k, d).accept(l);
		new HomeNativeAdBinder(d, d).accept(l);
		assertEquals("stre", s + "");
	}
}
