// Stand-in for kotlinx.coroutines' LazyStandaloneCoroutine: runs its block when started.
package app.coroutines.cancel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.intrinsics.CancellableKt;

public final class c1 extends i1_2 {
    private final Continuation<Unit> continuation;

    public c1(cc.f_2 parentContext, ic.p block) {
        super(parentContext, false);
        continuation = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    protected void onStart() {
        CancellableKt.startCoroutineCancellable(continuation, this);
    }
}
