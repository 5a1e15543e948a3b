package sa;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.*;
import java.util.zip.GZIPInputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeartBeatTest {
	String agent = "a";

	HeartBeatController ctl(String key) {
		return new HeartBeatController(RuntimeEnvironment.getApplication(), key,
				Collections.singleton(new HeartBeatListener() {}), () -> () -> agent, Runnable::run);
	}

	String drain(HeartBeatController h) throws Exception {
		byte[] z = Base64.getUrlDecoder().decode((String) h.getHeartBeats().getResult());
		return new String(new GZIPInputStream(new ByteArrayInputStream(z)).readAllBytes(), "UTF-8");
	}

	@Test
	public void oneHeartBeatADayPerAgent() throws Exception {
		HeartBeatController h = ctl("k");
		LocalDate today = LocalDate.now(ZoneOffset.UTC);
		h.storageProvider.get().storeHeartBeat("a", System.currentTimeMillis() - 86400000L);
		h.storeHeartBeat();
		h.storeHeartBeat();
		agent = "b";
		h.storeHeartBeat();
		assertEquals("{\"heartbeats\":[{\"agent\":\"a\",\"dates\":[\"" + today.minusDays(1) + "\"]},{\"agent\":\"b\",\"dates\":[\""
				+ today + "\"]}],\"version\":\"2\"}", drain(h));
		assertEquals("{\"heartbeats\":[],\"version\":\"2\"}", drain(h));
		assertEquals(1, h.checkAndRecordUsage());
		HeartBeatController u = ctl("u");
		assertEquals(3, u.checkAndRecordUsage());
		assertEquals(1, u.checkAndRecordUsage());
	}
}
