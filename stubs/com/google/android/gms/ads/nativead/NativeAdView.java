// Stand-in for the ads SDK's NativeAdView: holds the asset views; a click on one is reported to the ad's listener.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import adcore.NativeAdData;

public class NativeAdView extends FrameLayout {
    private View headline, advertiser, body, starRating, callToAction, icon;
    private MediaView media;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only asset views set before this call are wired, their own click listeners replaced, and a
     * click only calls the ad's onAdClicked; the real view also tracks impressions and opens the
     * ad.
     */
    public void setNativeAd(NativeAdData ad) {
        View.OnClickListener click = v -> {
            if (ad.listener != null) {
                ad.listener.onAdClicked();
            }
        };
        for (View v : new View[] {headline, advertiser, body, starRating, callToAction, icon, media}) {
            if (v != null) {
                v.setOnClickListener(click);
            }
        }
    }

    public void setHeadlineView(View v) {
        headline = v;
    }

    public View getHeadlineView() {
        return headline;
    }

    public void setAdvertiserView(View v) {
        advertiser = v;
    }

    public View getAdvertiserView() {
        return advertiser;
    }

    public void setBodyView(View v) {
        body = v;
    }

    public View getBodyView() {
        return body;
    }

    public void setStarRatingView(View v) {
        starRating = v;
    }

    public View getStarRatingView() {
        return starRating;
    }

    public void setCallToActionView(View v) {
        callToAction = v;
    }

    public View getCallToActionView() {
        return callToAction;
    }

    public void setIconView(View v) {
        icon = v;
    }

    public View getIconView() {
        return icon;
    }

    public void setMediaView(MediaView v) {
        media = v;
    }

    public MediaView getMediaView() {
        return media;
    }
}
