// Stand-in for the ads SDK's LoadAdError, as the app-open code names it.
package adsupport;

public class AdLoadError extends k6.j_2 {
    public AdLoadError(int code, String message) {
        super(code, message);
    }
}
