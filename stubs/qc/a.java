// Stand-in for kotlinx.coroutines' AbstractCoroutine (the real one underneath).
package qc;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineStart;

public abstract class a<T> extends AbstractCoroutine<T> {
    protected a(cc.f_2 parentContext, boolean initParentJob, boolean active) {
        super(parentContext.b(), initParentJob, active);
    }

    /** start: mode 1 DEFAULT, 2 LAZY, 3 ATOMIC, 4 UNDISPATCHED (0, no mode given, is DEFAULT). */
    public final void Q(int start, Object receiver, ic.p block) {
        start(CoroutineStart.values()[Math.max(start, 1) - 1], receiver, block);
    }

    /** getCancellationException */
    public final CancellationException x() {
        return getCancellationException();
    }
}
