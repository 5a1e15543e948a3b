// Stand-in for the ads SDK's native-ad-loaded listener wrapper.
package u7;

public final class bw {
    public final adapi.NativeAdCallbacks.OnAdLoadedListener listener;

    public bw(adapi.NativeAdCallbacks.OnAdLoadedListener listener) {
        this.listener = listener;
    }
}
