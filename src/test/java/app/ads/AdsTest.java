/*
 * Robolectric test of ads on the home and all-downloads screens. setUp starts a local MediaService
 * over stub samples and points a system property at it; start sets the remote ad_type, runs
 * Application.onCreate again, builds MainActivity and downloads one post so both screens show a
 * row. minute pushes lastAdShownAt 61 000 ms into the past before each step that expects an ad.
 * One test expects no ad anywhere without ad_type; the other follows native, interstitial and
 * restart ads with "ADMOB".
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.*;
import app.alldownloads.*;
import app.download.MainFragment;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lanrimex.video.gif.twitter.save.twittermonkey.*;
import java.io.File;
import java.util.function.BooleanSupplier;
import mediaservice.MediaService;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    Application app = (Application) RuntimeEnvironment.getApplication();
    ShadowLooper looper = shadowOf(Looper.getMainLooper());
    MediaService svc;
    ActivityController<MainActivity> c;
    MainActivity a;
    MainFragment home;
    AllDownloadsFragment all;

    @Before public void setUp() throws Exception {
        svc = new MediaService(new File("stubs/mediaservice/sample"), 0);
        System.setProperty("mediaservice.url", svc.url());
        // The static holder is cleared before and after each test, so no instance from an earlier
        // test stays in it.
        AllDownloadsDatabaseHolder.instance = null;
    }

    @After public void tearDown() {
        svc.stop();
        System.clearProperty("mediaservice.url");
        AllDownloadsDatabaseHolder.instance = null;
        // Clears the test's ad_type and fetches again, so later tests start from the default
        // config.
        FirebaseRemoteConfig.getInstance().setRemoteValue("ad_type", null);
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
    }

    /**
     * Each of up to 20000 rounds runs one queued main-looper task, or sleeps 1 ms when the looper
     * is idle so background threads can progress; the condition is asserted at the end.
     */
    void await(BooleanSupplier b) throws Exception {
        for (int i = 0; i < 20000 && !b.getAsBoolean(); i++) {
            if (looper.isIdle()) Thread.sleep(1); else looper.runOneTask();
        }
        assertTrue(b.getAsBoolean());
    }

    View start(String adType) throws Exception {
        FirebaseRemoteConfig.getInstance().setRemoteValue("ad_type", adType);
        // Removes the app's own lifecycle callbacks before onCreate runs again with the new
        // ad_type.
        app.unregisterActivityLifecycleCallbacks(app);
        app.onCreate();
        c = Robolectric.buildActivity(MainActivity.class).setup();
        a = c.get();
        home = (MainFragment) a.getFragments().get(0);
        all = (AllDownloadsFragment) a.getFragments().get(1);
        // The home native ad frame must hold one child when ad_type is set and none when it is
        // null.
        assertEquals(adType == null ? 0 : 1, ((ViewGroup) a.findViewById(R.id.fragment_home_admob_native_ad_native_ad_frame)).getChildCount());
        home.linkInput.setText("https://x.com/u/status/1234567890");
        home.downloadBtn.performClick();
        // The button is disabled while the link is processed, so enabled again marks the lookup as
        // done.
        await(home.downloadBtn::isEnabled);
        minute();
        ((View) ShadowDialog.getLatestDialog().findViewById(R.id.video_variant_quality).getParent()).performClick();
        View row = home.container.getChildAt(0);
        await(row::hasOnClickListeners);
        await(() -> all.downloadedRecyclerView.getChildCount() > 0);
        return row;
    }

    void minute() {
        app.lastAdShownAt -= 61_000;
    }

    /**
     * Passes when the card is visible while every asset view of its NativeAdView is GONE.
     */
    void hidden(ViewGroup card) {
        NativeAdView v = (NativeAdView) card.getChildAt(0);
        assertEquals(View.VISIBLE, card.getVisibility());
        for (View x : new View[]{v.getHeadlineView(), v.getBodyView(), v.getAdvertiserView(), v.getStarRatingView(),
                v.getIconView(), v.getCallToActionView(), v.getMediaView()})
            assertEquals(View.GONE, x.getVisibility());
    }

    @Test public void noAdsWithoutAdmob() throws Exception {
        start(null).performClick();
        all.downloadedRecyclerView.getChildAt(0).performClick();
        c.pause().stop().restart();
        assertEquals(0, all.frame.getChildCount());
        assertNull(home.interstitialAd);
        assertNull(all.interstitialAd);
        assertNull(app.adState.ad);
        // Without ad_type, no ad time is ever recorded.
        assertFalse(app.lastAdShownAt > 0);
    }

    @Test public void admobAdsShowAndAreDropped() throws Exception {
        View row = start("ADMOB");
        assertTrue(app.lastAdShownAt > 0);
        hidden(a.findViewById(R.id.fragment_home_admob_native_ad_native_ad_frame));
        hidden(all.frame);

        minute();
        long t = app.lastAdShownAt;
        row.performClick();
        assertNotNull(home.interstitialAd);
        // The first play leaves the home ad loaded and the time unchanged; the ad is shown only
        // once the player's result comes back.
        assertEquals(t, app.lastAdShownAt);
        ShadowActivity.IntentForResult player = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(PlayerActivity.class.getName(), player.intent.getComponent().getClassName());
        shadowOf(a).receiveResult(player.intent, -1, null);
        looper.idleFor(java.time.Duration.ofMillis(100));
        assertNull(home.interstitialAd);
        assertNull(home.showingAd);
        assertTrue(app.lastAdShownAt > t);

        minute();
        t = app.lastAdShownAt;
        View r = all.downloadedRecyclerView.getChildAt(0);
        r.performClick();
        // First tap with nothing loaded: the ad is loaded into the fragment; the second tap shows
        // it and clears both fields.
        assertNotNull(all.interstitialAd);
        r.performClick();
        assertNull(all.interstitialAd);
        assertNull(all.adapter.interstitialAd);
        assertTrue(app.lastAdShownAt > t);

        minute();
        t = app.lastAdShownAt;
        Object ad = app.adState.ad;
        c.pause().stop().restart();
        assertTrue(app.lastAdShownAt > t);
        assertNotNull(app.adState.ad);
        // The restart must record a new ad time and swap adState.ad for a different object that is
        // not showing.
        assertNotSame(ad, app.adState.ad);
        assertFalse(app.adState.isShowingAd);

        minute();
        View h = ((NativeAdView) all.frame.getChildAt(0)).getHeadlineView();
        for (int i = 0; i < 3; i++) h.performClick();
        // After three headline clicks, canShowAds turns false, and hideNativeAd must then hide the
        // all-downloads ad frame.
        assertFalse(app.canShowAds());
        a.allDownloadsListener.hideNativeAd();
        assertEquals(View.GONE, all.frame.getVisibility());
    }
}
