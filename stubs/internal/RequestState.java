// Stand-in for the ads SDK's request state (guarded by its own monitor).
package internal;

public final class RequestState {
    public AdResponse response;
    public SettableResult pendingResult;
}
