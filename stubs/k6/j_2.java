// Stand-in for the ads SDK's LoadAdError.
package k6;

public class j_2 extends adcallbacks.AdLoadError {
    public j_2(int code, String message) {
        super(code, message);
    }
}
