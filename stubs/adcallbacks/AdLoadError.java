// Stand-in for the ads SDK's LoadAdError, as the all-downloads code names it.
package adcallbacks;

public class AdLoadError extends com.google.android.gms.ads.AdError {
    public AdLoadError(int code, String message) {
        super(code, message);
    }
}
