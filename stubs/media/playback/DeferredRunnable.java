// Stand-in for a runnable that runs a task and then reports to its tag: for kind 2 the tag is an
// executors.ExecutionQueue.Entry, whose done() lets the queue's next task start.
package media.playback;

public final class DeferredRunnable implements Runnable {
    public final Runnable task;
    public final int kind;
    public final Object tag;

    public DeferredRunnable(Runnable task, int kind, Object tag) {
        this.task = task;
        this.kind = kind;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            if (kind == 2) ((executors.ExecutionQueue.Entry) tag).done();
        }
    }
}
