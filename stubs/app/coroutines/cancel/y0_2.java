// Stand-in for kotlinx.coroutines' JobNode: a handler installed on a job, run when the job cancels.
package app.coroutines.cancel;

import kotlin.Unit;
import kotlinx.coroutines.DisposableHandle;

public abstract class y0_2 {
    private qc.a<?> job;

    /** invoke: the job is cancelling (or done) with this cause. */
    public abstract void l(Throwable cause);

    /** The job this node is installed on. */
    public final qc.a<?> m() {
        return job;
    }

    /** Installs this node on the job; it runs on cancelling, at once if the job already is. */
    public final DisposableHandle n(qc.a<?> job) {
        this.job = job;
        return job.invokeOnCompletion(true, true, cause -> {
            l(cause);
            return Unit.INSTANCE;
        });
    }
}
