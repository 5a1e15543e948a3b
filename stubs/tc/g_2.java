// Stand-in for kotlinx.coroutines' DispatchedContinuation: z resumed on dispatcher A.
package tc;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.coroutines.cancel.t_2;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class g_2 extends app.coroutines.cancel.g0_2 implements cc.d_2 {
    /** Updater of the reusable slot: a reusable continuation, a8.s2_2.G (claimed) or a postponed cancellation. */
    public static final AtomicReferenceFieldUpdater<g_2, Object> C =
            AtomicReferenceFieldUpdater.newUpdater(g_2.class, Object.class, "reusable");
    private static final Symbol UNDEFINED = new Symbol("UNDEFINED");

    public final t_2 A;
    public final cc.d_2 z;
    /** countOrElement: the thread context elements of z's context. */
    public final Object B;
    volatile Object reusable;
    private volatile Object state = UNDEFINED;

    public g_2(t_2 dispatcher, cc.d_2 continuation) {
        A = dispatcher;
        z = continuation;
        B = ThreadContextKt.threadContextElements(continuation.getContext().b());
    }

    @Override
    public Object h() {
        Object s = state;
        state = UNDEFINED;
        return s;
    }

    /** resumeWith: keeps the state and resumes z through the dispatcher (inline when it needs no dispatch), in z's thread context. */
    @Override
    @SuppressWarnings("unchecked")
    public void e(Object result) {
        state = CompletionStateKt.toState(result, (Function1<? super Throwable, kotlin.Unit>) null);
        Runnable resume = () -> {
            Object s = h();
            Throwable failure = d(s);
            Object old = u_2.c(getContext(), B);
            try {
                z.e(failure != null ? c5.d_2.j(failure) : f(s));
            } finally {
                u_2.a(getContext(), old);
            }
        };
        if (A.a.isDispatchNeeded(getContext().b())) A.a.dispatch(getContext().b(), resume);
        else resume.run();
    }

    @Override
    public cc.f_2 getContext() {
        return z.getContext();
    }
}
