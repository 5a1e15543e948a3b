// Stand-in for Play services' task Continuation.
package tasks;

public interface CompletionHandler {
    Object onComplete(AsyncResult<?> task);
}
