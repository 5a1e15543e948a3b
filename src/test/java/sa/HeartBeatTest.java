/*
 * Checks that HeartBeatController records heartbeats per user agent and date, and hands them out
 * once. drain decodes URL-safe base64, gunzips the result and swaps double quotes for single ones
 * so the expected JSON is easy to write. Runnable::run keeps all the work on the test thread.
 */
package sa;

import static org.junit.Assert.*;
import java.io.ByteArrayInputStream;
import java.time.*;
import java.util.*;
import java.util.zip.GZIPInputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class HeartBeatTest {
	String agent = "a";

	static String drain(HeartBeatController h) throws Exception {
		byte[] z = Base64.getUrlDecoder().decode((String) h.getHeartBeats().getResult());
		return new String(new GZIPInputStream(new ByteArrayInputStream(z)).readAllBytes()).replace('"', '\'');
	}

	@Test
	public void perAgentPerDay() throws Exception {
		var h = new HeartBeatController(RuntimeEnvironment.getApplication(), "k", Set.of(new HeartBeatListener() {}), () -> () -> agent, Runnable::run);
		var today = LocalDate.now(ZoneOffset.UTC);
		assertEquals(3, h.checkAndRecordUsage());
		assertEquals(1, h.checkAndRecordUsage());
		h.storageProvider.get().storeHeartBeat("a", System.currentTimeMillis() - 86400000);
		h.storeHeartBeat();
		h.storeHeartBeat();
		agent = "b";
		h.storeHeartBeat();
		// Agent a reports only the date stored a day back, while b gets today, with dates computed
		// in UTC; a second drain comes back empty.
		assertEquals("{'heartbeats':[{'agent':'a','dates':['" + today.minusDays(1) + "']},{'agent':'b','dates':['" + today + "']}],'version':'2'}", drain(h));
		assertEquals("{'heartbeats':[],'version':'2'}", drain(h));
	}
}
