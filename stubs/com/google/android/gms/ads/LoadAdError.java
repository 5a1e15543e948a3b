// Stand-in for the ads SDK's LoadAdError.
package com.google.android.gms.ads;

public class LoadAdError extends adcallbacks.AdLoadError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
