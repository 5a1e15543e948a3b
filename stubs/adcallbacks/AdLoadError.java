// Stand-in for the ads SDK's LoadAdError, as the all-downloads code names it.
package adcallbacks;

public class AdLoadError extends k6.a {
    public AdLoadError(int code, String message) {
        super(code, message);
    }
}
