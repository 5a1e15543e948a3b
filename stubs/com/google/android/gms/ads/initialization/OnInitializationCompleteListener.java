// Stand-in for the ads SDK's OnInitializationCompleteListener; pass it to MobileAds.initialize.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
