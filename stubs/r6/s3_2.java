// Stand-in for the ads SDK's ad-listener wrapper.
package r6;

public final class s3_2 {
    public final adcallbacks.AdEventListener listener;

    public s3_2(adcallbacks.AdEventListener listener) {
        this.listener = listener;
    }
}
