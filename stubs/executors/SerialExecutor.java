// Stand-in for a serial executor: runs tasks one at a time, in order, on the delegate executor.
package executors;

import java.util.concurrent.Executor;

import media.playback.TaskRunnable;

public final class SerialExecutor implements Executor {
    public final Executor delegate;
    private final ExecutionQueue queue = new ExecutionQueue();

    public SerialExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        ExecutionQueue.Entry entry = queue.new Entry();
        entry.start = new TaskRunnable(this, task, entry, 1);
        queue.offer(entry);
    }
}
