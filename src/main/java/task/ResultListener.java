package task;

/**
 * Told the result once it is ready, on the executor it was registered with.
 */
public interface ResultListener {
    void onResult(Object result);
}
