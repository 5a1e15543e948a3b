// Stand-in for a one-at-a-time task queue: an entry starts when the one before it is done.
package executors;

import java.util.ArrayDeque;

public final class ExecutionQueue {

    public final class Entry {
        /** Starts the entry's task. */
        public Runnable start;

        /** The entry's task finished: the next entry starts. */
        public void done() {
            Entry next;
            synchronized (ExecutionQueue.this) {
                next = waiting.poll();
                busy = next != null;
            }
            if (next != null) next.start.run();
        }
    }

    private final ArrayDeque<Entry> waiting = new ArrayDeque<>();
    private boolean busy;

    public void offer(Entry entry) {
        synchronized (this) {
            if (busy) {
                waiting.add(entry);
                return;
            }
            busy = true;
        }
        entry.start.run();
    }
}
