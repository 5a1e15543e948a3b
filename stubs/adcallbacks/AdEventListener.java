// Stand-in for the ads SDK's AdListener.
package adcallbacks;

public abstract class AdEventListener {
    public void onAdFailedToLoad(AdLoadError error) {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }
}
