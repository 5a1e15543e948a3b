// Stand-in for Play services' TaskCompletionSource.
package tasks;

public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    public boolean trySetResult(T result) {
        return task.complete(result, null);
    }

    /**
     * A null e completes the task as a success here, while Play services rejects null.
     */
    public boolean trySetException(Exception e) {
        return task.complete(null, e);
    }
}
