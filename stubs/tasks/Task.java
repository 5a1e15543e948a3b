// Stand-in for Play services' Task: completes once, then runs what waits on it.
package tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<T> implements AsyncResult<T> {
    private boolean complete;
    private T result;
    private Exception error;
    private final List<Runnable> waiting = new ArrayList<>();

    /** Sets the outcome; false if the task had completed already. */
    public boolean complete(T value, Exception e) {
        List<Runnable> run;
        synchronized (this) {
            if (complete) return false;
            complete = true;
            result = value;
            error = e;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) r.run();
        return true;
    }

    /** Runs r once the task completes, at once if it has. */
    public void whenComplete(Runnable r) {
        synchronized (this) {
            if (!complete) {
                waiting.add(r);
                return;
            }
        }
        r.run();
    }

    @Override
    public synchronized boolean isSuccess() {
        return complete && error == null;
    }

    @Override
    public synchronized Exception error() {
        return error;
    }

    public synchronized T getResult() {
        return result;
    }
}
