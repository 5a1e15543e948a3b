package com.lanrimex.video.gif.twitter.save.twittermonkey;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;


import app.ui.UpdateConfigCallback;
import openads.OpenAd;

/**
 * Restores the saved update and ad types, fetches remote config, and shows an app-open ad when the
 * app comes to the front.
 */
public class BaseApplication extends android.app.Application implements android.app.Application.ActivityLifecycleCallbacks {
    /** 0 for a flexible update, 1 for an immediate one. */
    public int updateType = 1;
    /** 1 when remote config's ad_type is "ADMOB", else 0. */
    public int adType;
    public AdState adState;
    private int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferences updatePrefs = getSharedPreferences("update_config", Context.MODE_PRIVATE);
        SharedPreferences adPrefs = getSharedPreferences("ad_config", Context.MODE_PRIVATE);
        updateType = updatePrefs.getInt("update_type", 1);
        adType = "ADMOB".equals(adPrefs.getString("ad_type", null)) ? 1 : 0;
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.fetchAndActivate().addOnCompleteListener(
                new UpdateConfigCallback(remoteConfig, updatePrefs.edit(), (Application) this, adPrefs.edit()));
        adState = new AdState();
        registerActivityLifecycleCallbacks(this);
    }

    /** Whether ads may show now; Application answers from what it records. */
    public boolean canShowAds() {
        return true;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the move from no started activity to one is a return to the front.
        if (startedActivities++ == 0 && adType == 1 && canShowAds()) {
            adState.showAdIfAvailable(activity, new EmptyAdDismissListener());
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (adType == 1 && adState.ad == null) adState.loadAd(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public interface AdDismissListener {
        void onAdDismissedFullScreenContent();
    }

    public interface AdLoadCallback {
        void onShowAdComplete();
    }

    /** The app-open ad: at most one loaded, loading or showing at a time. */
    public final class AdState {
        public OpenAd ad;
        public boolean isLoading;
        public boolean isShowingAd;
        public long loadTime;

        public void loadAd(Context context) {
            if (isLoading || ad != null) return;
            isLoading = true;
            OpenAd.load(context, context.getString(R.string.ADMOB_APP_OPEN), new AdRequest.Builder().build(),
                    new AppOpenAdLoadCallback(this));
        }

        public void showAdIfAvailable(Activity activity, AdDismissListener listener) {
            if (isShowingAd) return;
            if (ad == null) {
                listener.onAdDismissedFullScreenContent();
                loadAd(activity);
                return;
            }
            FullScreenContentCallback callback = new AdDismissCallback(activity, this, new AdLoadCallbackImpl(listener));
            ad.setFullScreenContentCallback(callback);
            isShowingAd = true;
            ad.show(activity);
        }
    }
}
