// Stand-in for the ads SDK's request manager: state holds the latest response and the pending result.
package internal;

public final class AdRequestManager {
    public final RequestState state = new RequestState();

    /** The result the latest response holds for an ad network name; consume takes it out so it is delivered once. */
    public LoadedResult findResult(String name, boolean consume) {
        synchronized (state) {
            AdResponse response = state.response;
            if (response == null) return null;
            return consume ? response.results.remove(name) : response.results.get(name);
        }
    }
}
