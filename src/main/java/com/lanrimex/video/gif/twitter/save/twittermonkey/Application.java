package com.lanrimex.video.gif.twitter.save.twittermonkey;

/**
 * Allows ads while the user has clicked fewer than MAX_AD_CLICKS of them and no full-screen ad
 * showed in the last MIN_AD_INTERVAL_MS.
 */
public class Application extends BaseApplication {
    public static final int MAX_AD_CLICKS = 3;
    public static final long MIN_AD_INTERVAL_MS = 60_000L;
    public int adClicks;
    public long lastAdShownAt;

    @Override
    public boolean canShowAds() {
        return adClicks < MAX_AD_CLICKS && System.currentTimeMillis() - lastAdShownAt >= MIN_AD_INTERVAL_MS;
    }

    public void onAdShown() {
        lastAdShownAt = System.currentTimeMillis();
    }

    public void onInterstitialShown() {
        onAdShown();
    }

    public void recordAdClick() {
        adClicks++;
    }
}
