// Stand-in for the ads SDK's InitializationStatus, as the all-downloads code names it.
package ads;

public interface AdSetupStatus extends com.google.android.gms.ads.initialization.InitializationStatus {
}
