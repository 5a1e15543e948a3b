/*
 * Robolectric tests for startup configuration: the quick-tip dialog shown when MainActivity
 * starts, update and ad types read from FirebaseRemoteConfig and cached in SharedPreferences, how
 * fetch outcomes are recorded, topic sync at auto-init, and the messaging service declared in the
 * manifest. The @After clears both remote values and re-fetches so later tests start with none
 * set.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.*;
import app.ads.AllDownloadsAdCallback;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.b_2;
import com.lanrimex.video.gif.twitter.save.twittermonkey.*;
import com.lanrimex.video.gif.twitter.save.twittermonkey.services.TwitterMonkeyFirebaseMessagingService;
import java.io.IOException;
import java.util.Date;
import media.playback.MessageCallback;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import topics.TopicsSubscriber;

@RunWith(RobolectricTestRunner.class)
public class QuickTipConfigTest {
    Application app = (Application) RuntimeEnvironment.getApplication();
    FirebaseRemoteConfig rc = FirebaseRemoteConfig.getInstance();

    @After public void clear() {
        rc.setRemoteValue("update_type", null);
        rc.setRemoteValue("ad_type", null);
        rc.fetchAndActivate();
    }

    Dialog start() {
        Robolectric.buildActivity(MainActivity.class).setup();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The app registers itself for lifecycle callbacks, so it is unregistered before onCreate runs
     * again to keep registrations from stacking.
     */
    void restart() {
        app.unregisterActivityLifecycleCallbacks(app);
        app.onCreate();
    }

    @Test public void quickTipShowsUntilDontShowAgain() {
        // Dismiss and close hide the dialog but it returns on the next start; only
        // don't-show-again stops it, checked by the shown-dialog count not growing.
        for (int b : new int[]{R.id.qt1_dismiss, R.id.qt1_dialog_close, R.id.qt1_don_t_show_again}) {
            Dialog d = start();
            assertTrue(d.isShowing());
            d.findViewById(b).performClick();
            assertFalse(d.isShowing());
        }
        int n = ShadowDialog.getShownDialogs().size();
        start();
        assertEquals(n, ShadowDialog.getShownDialogs().size());
    }

    /**
     * Remote "0" and "ADMOB" give updateType 0 and adType 1 on two restarts and are cached. "2"
     * with no ad value gives 1 and 0, and ad_type is removed from the cache.
     */
    @Test public void remoteConfigSetsUpdateAndAdType() {
        SharedPreferences up = app.getSharedPreferences("update_config", 0), ads = app.getSharedPreferences("ad_config", 0);
        rc.setRemoteValue("update_type", "0");
        rc.setRemoteValue("ad_type", "ADMOB");
        for (int i = 0; i < 2; i++) {
            restart();
            assertEquals(0, app.updateType);
            assertEquals(1, app.adType);
        }
        assertEquals(0, up.getInt("update_type", 1));
        assertEquals("ADMOB", ads.getString("ad_type", null));
        rc.setRemoteValue("update_type", "2");
        rc.setRemoteValue("ad_type", null);
        restart();
        assertEquals(1, app.updateType);
        assertEquals(0, app.adType);
        assertEquals(1, up.getInt("update_type", 0));
        assertFalse(ads.contains("ad_type"));
    }

    @Test public void fetchStatusRecorded() {
        SharedPreferences p = app.getSharedPreferences("frc", 0);
        // Each completed task, whether successful, failed with FetchException or failed with
        // IOException, stores status -1, 2 or 1 with fetch time 42 ms; onComplete returns the same
        // task.
        AllDownloadsAdCallback cb = new AllDownloadsAdCallback(new b_2(p), 0, new Date(42));
        Exception[] errors = {null, new db.FetchException("x"), new IOException()};
        int[] status = {-1, 2, 1};
        for (int i = 0; i < 3; i++) {
            tasks.Task<Object> t = new tasks.Task<>();
            t.complete(null, errors[i]);
            assertSame(t, cb.onComplete(t));
            assertEquals(status[i], p.getInt("last_fetch_status", 0));
            assertEquals(42, p.getLong("last_fetch_time_in_millis", 0));
        }
    }

    /**
     * Round 0 already has a sync scheduled and round 1 has auto-init off, so only round 2
     * subscribes to "news", and that consumes the queued operation.
     */
    @Test public void topicsSyncOnlyWithAutoInitAndNoSyncScheduled() {
        TopicsSubscriber s = new TopicsSubscriber();
        s.store.operations.add("S!news");
        SharedPreferences p = app.getSharedPreferences("com.google.firebase.messaging", 0);
        for (int i = 0; i < 3; i++) {
            s.syncScheduled = i == 0;
            p.edit().putBoolean("auto_init", i != 1).commit();
            new MessageCallback(0, new FirebaseMessaging(app, new core.CoreApp())).handleAutoInit(s);
            assertEquals(i == 2, s.topics.contains("news"));
        }
        assertNull(s.store.peekOperation());
    }

    /**
     * MESSAGING_EVENT must resolve to the manifest's service. A start carrying a body extra ends
     * with the service stopping itself, and a new-token intent is then delivered straight to
     * onStartCommand.
     */
    @Test public void messagingServiceFromManifestTakesMessageAndToken() {
        Intent i = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        assertEquals(TwitterMonkeyFirebaseMessagingService.class.getName(),
                app.getPackageManager().resolveService(i, 0).serviceInfo.name);
        TwitterMonkeyFirebaseMessagingService s = Robolectric.buildService(TwitterMonkeyFirebaseMessagingService.class,
                i.putExtra("body", "hi")).create().startCommand(0, 1).get();
        assertTrue(shadowOf(s).isStoppedBySelf());
        s.onStartCommand(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "t"), 0, 2);
    }
}
