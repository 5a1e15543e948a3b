package app.util;

import static org.junit.Assert.*;

import app.coroutines.cancel.*;
import java.util.concurrent.*;
import kotlin.ResultKt;
import kotlinx.coroutines.*;
import org.junit.Test;

public class AppUtilsCoroutineTest {
	@Test
	public void startCreateAndResume() throws Exception {
		var unconfined = new t_2(Dispatchers.getUnconfined());
		var got = new LinkedBlockingQueue<>();
		ic.p block = (s, k) -> got.add(Thread.currentThread());
		AppUtils.startCoroutine(new tc.d_2(unconfined), null, block, 0);
		AppUtils.startCoroutine(new tc.d_2(cc.g_2.v), unconfined, block, 0);
		assertSame(Thread.currentThread(), got.remove());
		assertSame(Thread.currentThread(), got.remove());
		AppUtils.startCoroutine(new tc.d_2(cc.g_2.v), unconfined, block, 1);
		assertTrue(got.poll(9, TimeUnit.SECONDS).toString().contains("DefaultDispatcher"));
		assertEquals("x", AppUtils.createCoroutine(new tc.d_2(unconfined), (s, k) -> "x").getCompleted());
		cc.d_2 k = new cc.d_2() {
			public void e(Object r) { got.add(r); }
			public cc.f_2 getContext() { return unconfined; }
		};
		var io = new Exception();
		Object[] state = {new CompletedExceptionally(io, false)};
		g0_2 task = new g0_2() {
			public Object h() { return state[0]; }
		};
		AppUtils.resumeWith(task, k, false);
		assertEquals(ResultKt.createFailure(io), got.remove());
		assertThrows(ClassCastException.class, () -> AppUtils.resumeWith(task, k, true));
		state[0] = "v";
		AppUtils.resumeWith(task, new tc.g_2(unconfined, k), true);
		assertEquals("v", got.remove());
	}
}
