// Stand-in for media3's ListenerSet: sends events to every listener, one event at a time in order
// (events sent from inside a listener wait their turn), then at the end of the looper turn tells each
// listener which event flags it got.
package util;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet {

    /** An event for one listener. */
    public interface Event {
        void onUpdate(Object listener);
    }

    /** Called per listener with the flags it got since the last call. */
    public interface IterationFinishedEvent {
        void notifyListener(Object listener, common.FlagSet flags);
    }

    private static final class Holder {
        final Object listener;
        long flags;
        boolean released;

        Holder(Object listener) {
            this.listener = listener;
        }

        void invoke(int flag, Event event) {
            if (released) return;
            if (flag != -1) flags |= 1L << flag;
            event.onUpdate(listener);
        }

        void finish(IterationFinishedEvent done) {
            if (released || flags == 0) return;
            long got = flags;
            flags = 0;
            done.notifyListener(listener, new common.FlagSet(got));
        }

        void release(IterationFinishedEvent done) {
            finish(done);
            released = true;
        }
    }

    private final CopyOnWriteArraySet<Holder> holders = new CopyOnWriteArraySet<>();
    private final ArrayDeque<Runnable> queued = new ArrayDeque<>();
    private final ArrayDeque<Runnable> flushing = new ArrayDeque<>();
    private final IterationFinishedEvent done;
    private final Handler handler;
    private boolean released;

    public ListenerSet(Looper looper, IterationFinishedEvent done) {
        this.done = done;
        handler = new Handler(looper, msg -> {
            for (Holder holder : holders) holder.finish(done);
            return true;
        });
    }

    public void add(Object listener) {
        if (!released) holders.add(new Holder(listener));
    }

    public void remove(Object listener) {
        for (Holder holder : holders) {
            if (holder.listener.equals(listener)) {
                holder.release(done);
                holders.remove(holder);
            }
        }
    }

    /** Queues an event for the current listeners; flag -1 adds no flag. */
    public void queue(int flag, Event event) {
        List<Holder> snapshot = new ArrayList<>(holders);
        queued.add(() -> {
            for (Holder holder : snapshot) holder.invoke(flag, event);
        });
    }

    /** Delivers the queued events. */
    public void flush() {
        if (queued.isEmpty()) return;
        if (!handler.hasMessages(0)) handler.sendMessageAtFrontOfQueue(handler.obtainMessage(0));
        boolean nested = !flushing.isEmpty();
        flushing.addAll(queued);
        queued.clear();
        if (nested) return;
        while (!flushing.isEmpty()) {
            flushing.peekFirst().run();
            flushing.removeFirst();
        }
    }

    /** Queues and flushes. */
    public void sendEvent(int flag, Event event) {
        queue(flag, event);
        flush();
    }

    /** No event reaches a listener afterwards. */
    public void release() {
        for (Holder holder : holders) holder.release(done);
        holders.clear();
        released = true;
    }
}
