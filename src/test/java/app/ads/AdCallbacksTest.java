package app.ads;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;
import transport.EventDispatcher;

public class AdCallbacksTest {
	@Test
	public void callbacks() throws Exception {
		EventDispatcher d = new EventDispatcher();
		new AllDownloadsAdCallback(d, 0, Map.of("s", 2, "t", 3)).call();
		assertEquals(Map.of("s/INVALID_PAYLOD", 2, "t/INVALID_PAYLOD", 3), d.eventStore.droppedEvents);
		StringBuilder s = new StringBuilder();
		EventListener l = new EventListener() {
			public void onStart() { s.append('s'); }
			public void onStop() { s.append('t'); }
			public void onRelease() { s.append('r'); }
			public void onEvent() { s.append('e'); }
		};
		for (int k = 0; k < 3; k++) new AllDownloadsAdCallback(d, k, d).accept(l);
		new HomeNativeAdBinder(d, d).accept(l);
		assertEquals("stre", s.toString());
	}
}
