// Stand-in for the ads SDK's fetch listener.
package internal;

public interface FetchListener {
    void onFetched(Object response);

    void reportError(Throwable error);
}
