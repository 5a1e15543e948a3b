// Stand-in for the ads SDK's LoadAdError, as the app-open code names it.
package adsupport;

public class AdLoadError extends com.google.android.gms.ads.LoadAdError {
    public AdLoadError(int code, String message) {
        super(code, message);
    }
}
