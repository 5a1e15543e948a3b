/*
 * Checks on which thread AppUtils.startCoroutine runs a block: mode 0 runs it on the calling
 * thread, and mode 1 runs it on a thread whose name contains DefaultDispatcher. createCoroutine
 * completes with the block's value. resumeWith hands a finished task's state to a continuation,
 * and a CompletedExceptionally state arrives there as a failure result.
 */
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
		var inline = new t_2(Dispatchers.getUnconfined());
		var got = new LinkedBlockingQueue<>();
		ic.p block = (s, k) -> got.add(Thread.currentThread());
		AppUtils.startCoroutine(new tc.d_2(inline), null, block, 0);
		AppUtils.startCoroutine(new tc.d_2(cc.g_2.v), inline, block, 0);
		assertSame(Thread.currentThread(), got.remove());
		assertSame(Thread.currentThread(), got.remove());
		AppUtils.startCoroutine(new tc.d_2(cc.g_2.v), inline, block, 1);
		// Mode 1 runs on another thread, so poll waits up to 9 seconds; a timeout gives null, and
		// the toString call then fails the test.
		assertTrue(got.poll(9, TimeUnit.SECONDS).toString().contains("DefaultDispatcher"));
		assertEquals("x", AppUtils.createCoroutine(new tc.d_2(inline), (s, k) -> "x").getCompleted());
		cc.d_2 k = new cc.d_2() {
			public void e(Object r) { got.add(r); }
			public cc.f_2 getContext() { return inline; }
		};
		var x = new Exception();
		Object[] st = {new CompletedExceptionally(x, false)};
		g0_2 task = new g0_2() {
			public Object h() { return st[0]; }
		};
		AppUtils.resumeWith(task, k, false);
		assertEquals(ResultKt.createFailure(x), got.remove());
		assertThrows(ClassCastException.class, () -> AppUtils.resumeWith(task, k, true));
		st[0] = "v";
		AppUtils.resumeWith(task, new tc.g_2(inline, k), true);
		assertEquals("v", got.remove());
	}
}
