// Stand-in for the ads SDK's result callback.
package internal;

public interface ResultCallback {
    void handleResult(Object result);
}
