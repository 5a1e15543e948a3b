// Stand-in for a library's completion callback.
package callback;

public interface CompletionCallback {
    void onComplete(Object result);
}
