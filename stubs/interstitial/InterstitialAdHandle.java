// Stand-in for the ads SDK's InterstitialAd, as the all-downloads code names it (the same ad as com.google.android.gms.ads.interstitial.InterstitialAd).
package interstitial;

public class InterstitialAdHandle extends com.google.android.gms.ads.interstitial.InterstitialAd {
}
