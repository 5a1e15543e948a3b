/*
 * Checks that failing the job reached through k's context triggers both ContinuationCancelHandler
 * instances. The first resumes k exactly once, with a CancellationException caused by the job's
 * exception. The second resumes nothing more but leaves a throwable with that same cause in the
 * slot's field C.
 */
package app.coroutines.cancel;

import static org.junit.Assert.*;

import java.util.concurrent.CancellationException;
import org.junit.Test;

public class ContinuationCancelHandlerTest {
	@Test
	public void cancelledJobCancelsContinuation() {
		var got = new java.util.ArrayList<>();
		var job = new d0<>(cc.g_2.v, true);
		cc.d_2 k = new cc.d_2() {
			public void e(Object r) { got.add(r); }
			public cc.f_2 getContext() { return () -> job; }
		};
		var plain = new f_2<>(k, 0);
		plain.o(new ContinuationCancelHandler(plain));
		var slot = new tc.g_2(new t_2(kotlinx.coroutines.Dispatchers.getUnconfined()), k);
		tc.g_2.C.set(slot, a8.s2_2.G);
		var reusable = new f_2<>(slot, 2);
		reusable.o(new ContinuationCancelHandler(reusable));
		var x = new Exception();
		job.resumeWith(kotlin.ResultKt.createFailure(x));
		var c = ((kotlin.Result.Failure) got.remove(0)).exception;
		assertTrue(c instanceof CancellationException && c.getCause() == x && got.isEmpty());
		assertSame(x, ((Throwable) tc.g_2.C.get(slot)).getCause());
	}
}
