// Stand-in for the ads SDK's NativeAd: a blank ad has every asset null.
package adcore;

import android.graphics.drawable.Drawable;

import adcallbacks.AdEventListener;
import adclient.MediaContentImpl;

public final class NativeAdData {
    public String headline;
    public String body;
    public String advertiser;
    public String callToAction;
    public Double starRating;
    public Image icon;
    public MediaContentImpl mediaContent;
    /** The loader's ad listener, told of clicks on the bound views. */
    public AdEventListener listener;

    public static final class Image {
        public Drawable drawable;
    }
}
