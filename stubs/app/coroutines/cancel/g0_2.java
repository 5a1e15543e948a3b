// Stand-in for kotlinx.coroutines' DispatchedTask: a task holding the state to resume with.
package app.coroutines.cancel;

import kotlinx.coroutines.CompletedExceptionally;

public abstract class g0_2 {
    /** takeState */
    public abstract Object h();

    /** getExceptionalResult: the cause of an exceptional state, else null. */
    public Throwable d(Object state) {
        return state instanceof CompletedExceptionally ? ((CompletedExceptionally) state).cause : null;
    }

    /** getSuccessfulResult */
    public Object f(Object state) {
        return state;
    }
}
