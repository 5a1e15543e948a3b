// Stand-in for the ads SDK's ad-loader builder: O3 adds the native-ad listener, A2 the ad listener, d builds.
package r6;

public final class g0_2 {
    private final b3_2 spec = new b3_2();

    public void O3(u7.bw listener) {
        spec.nativeListener = listener;
    }

    public void A2(s3_2 listener) {
        spec.adListener = listener;
    }

    public a3_2 d() {
        return new a3_2(spec);
    }
}
