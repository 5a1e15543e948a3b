// Stand-in for the ads SDK's InterstitialAd, as the all-downloads code names it (the same ad as u6.a).
package interstitial;

public class InterstitialAdHandle extends u6.a {
}
