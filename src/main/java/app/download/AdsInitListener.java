/*
 * Completion listener handed to MobileAds.initialize in PlayVideoClickListener. It ignores the
 * InitializationStatus, and the caller starts its ad load without waiting for it.
 */
package app.download;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {
    public AdsInitListener() {
    }
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        int requestCode = MainFragment.REQUEST_CODE;
    }
}
