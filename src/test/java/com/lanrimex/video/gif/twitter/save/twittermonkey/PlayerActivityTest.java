/*
 * Runs PlayerActivity under Robolectric with a file path as the intent data. The tests check the
 * action bar, playback under audio focus, keep-screen-on, the toast for a missing file, the
 * results of up and back, and teardown. The shadow main looper is advanced by set spans of time,
 * so playback moves forward and reaches its end without real waiting.
 */
package com.lanrimex.video.gif.twitter.save.twittermonkey;

import static android.app.ActionBar.DISPLAY_HOME_AS_UP;
import static android.app.ActionBar.DISPLAY_SHOW_TITLE;
import static android.media.MediaMetadataRetriever.METADATA_KEY_DURATION;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;

import androidx.media3.ui.PlayerView;

import java.io.File;
import java.nio.file.Files;

import media.playback.PlayerImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private ActivityController<PlayerActivity> start(String path) {
        return Robolectric.buildActivity(PlayerActivity.class,
                new Intent(ctx, PlayerActivity.class).setData(Uri.parse(path))).setup();
    }

    /**
     * The file only has to exist; its 3000 ms duration comes from metadata registered for a data
     * source built from the same path.
     */
    private String file() throws Exception {
        File f = new File(ctx.getFilesDir(), "v.mp4");
        Files.write(f.toPath(), new byte[] {1, 2, 3});
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(ctx, Uri.parse(f.getPath())), METADATA_KEY_DURATION, "3000");
        return f.getPath();
    }

    private static PlayerView view(Activity a) {
        return a.findViewById(R.id.player_view);
    }

    private static PlayerImpl player(Activity a) {
        return (PlayerImpl) view(a).getPlayer();
    }

    @Test
    public void playsFileToEnd() throws Exception {
        PlayerActivity a = start(file()).get();
        // Masking out the two flags requires home-as-up to be on and the title to be off.
        assertEquals(DISPLAY_HOME_AS_UP, a.getActionBar().getDisplayOptions() & (DISPLAY_HOME_AS_UP | DISPLAY_SHOW_TITLE));
        PlayerImpl p = player(a);
        // The listener from the last focus request lets the test change audio focus directly.
        AudioManager.OnAudioFocusChangeListener f =
                shadowOf((AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest().listener;
        // After 1000 ms the player is playing, keeps the screen on, and is at least 1000 ms in.
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        assertTrue(p.getPlayWhenReady());
        assertTrue(view(a).getKeepScreenOn());
        assertTrue(p.getCurrentPosition() >= 1000);
        f.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(p.getPlayWhenReady());
        f.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(p.getPlayWhenReady());
        // Two more seconds take playback past the 3000 ms duration: play stops, the screen flag
        // clears and the position is back at 0, with no error toast along the way.
        ShadowLooper.idleMainLooper(2000, MILLISECONDS);
        assertFalse(view(a).getKeepScreenOn());
        assertFalse(p.getPlayWhenReady());
        assertEquals(0, p.getCurrentPosition());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingFileToasts() {
        PlayerActivity a = start(new File(ctx.getFilesDir(), "gone.mp4").getPath()).get();
        ShadowLooper.idleMainLooper();
        assertEquals("Can't play, open with other", ShadowToast.getTextOfLatestToast());
        assertFalse(view(a).getKeepScreenOn());
    }

    @Test
    public void upCancelsBackOk() {
        // Only the finish results are checked here, so any path will do. Up finishes with
        // RESULT_CANCELED; back, on a fresh activity because the first one is already finishing,
        // finishes with RESULT_OK.
        PlayerActivity a = start("x").get();
        assertTrue(shadowOf(a).clickMenuItem(android.R.id.home));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        a = start("x").get();
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void pauseAndDestroy() throws Exception {
        ActivityController<PlayerActivity> c = start(file());
        ShadowLooper.idleMainLooper();
        PlayerImpl p = player(c.get());
        // Pausing stops play but keeps the internal player. Only stop and destroy release it and
        // abandon the same focus request that was made.
        c.pause();
        assertFalse(p.getPlayWhenReady());
        assertFalse(p.internalPlayer.released);
        ShadowAudioManager audio = shadowOf((AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE));
        c.stop().destroy();
        assertTrue(p.internalPlayer.released);
        assertSame(audio.getLastAudioFocusRequest().audioFocusRequest, audio.getLastAbandonedAudioFocusRequest());
    }
}
