// Stand-in for kotlinx.coroutines' StandaloneCoroutine (launch's coroutine).
package app.coroutines.cancel;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public class i1_2 extends qc.a<kotlin.Unit> {
    public i1_2(cc.f_2 parentContext, boolean active) {
        super(parentContext, true, active);
    }

    @Override
    protected boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        return true;
    }
}
