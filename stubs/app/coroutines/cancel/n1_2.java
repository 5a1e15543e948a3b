// Stand-in for kotlinx.coroutines' UndispatchedCoroutine (its thread-context bookkeeping).
package app.coroutines.cancel;

import kotlinx.coroutines.UndispatchedCoroutine;

public final class n1_2 {
    private final UndispatchedCoroutine<?> a;

    n1_2(UndispatchedCoroutine<?> a) {
        this.a = a;
    }

    /** clearThreadContext: true when the caller must restore the thread context itself. */
    public boolean R() {
        return a.clearThreadContext();
    }
}
