// Stand-in for the ads SDK's OnInitializationCompleteListener, as the all-downloads code names it; pass it to MobileAds.initialize.
package ads;

public interface AdSetupListener extends com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    void onSetupComplete(AdSetupStatus status);

    @Override
    default void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {
        onSetupComplete((AdSetupStatus) status);
    }
}
