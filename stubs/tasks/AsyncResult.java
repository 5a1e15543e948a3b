// Stand-in for Play services' Task, as seen by a continuation: did it succeed, and with what error.
package tasks;

public interface AsyncResult<T> {
    boolean isSuccess();

    Exception error();
}
