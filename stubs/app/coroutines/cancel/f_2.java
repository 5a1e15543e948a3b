// Stand-in for kotlinx.coroutines' CancellableContinuationImpl over its delegate y.
package app.coroutines.cancel;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public class f_2<T> extends g0_2 implements cc.d_2 {
    /** The delegate, a tc.g_2 when reusable. */
    public final cc.d_2 y;
    /** Resume mode; 2 is the reusable mode. */
    public final int a;
    private volatile Object state;
    private DisposableHandle parentHandle;

    public f_2(cc.d_2 delegate, int resumeMode) {
        y = delegate;
        a = resumeMode;
    }

    /** Installs the node on the context's job (a qc.a coroutine) as this continuation's parent handle. */
    public final void o(y0_2 node) {
        Job job = getContext().b().get(Job.Key);
        if (job != null) parentHandle = node.n((qc.a<?>) job);
    }

    /** isReusable */
    public final boolean r() {
        return a == 2 && tc.g_2.C.get((tc.g_2) y) != null;
    }

    /** cancel: false when already resumed or cancelled; otherwise resumes the delegate with the cause. */
    public final synchronized boolean k(Throwable cause) {
        if (state != null) return false;
        state = new CompletedExceptionally(cause, false);
        y.e(c5.d_2.j(cause));
        return true;
    }

    /** detachChildIfNonReusable */
    public final synchronized void l() {
        if (!r() && parentHandle != null) {
            parentHandle.dispose();
            parentHandle = null;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final synchronized void e(Object result) {
        if (state != null) return;
        state = CompletionStateKt.toState(result, (Function1<? super Throwable, kotlin.Unit>) null);
        y.e(result);
    }

    @Override
    public cc.f_2 getContext() {
        return y.getContext();
    }

    @Override
    public Object h() {
        return state;
    }
}
