/*
 * Robolectric tests for the downloads list in MainActivity, backed by a Room database that setUp
 * builds and installs in AllDownloadsDatabaseHolder before any activity exists. row() seeds one
 * database record and one MediaStore entry, and optionally a 3-byte file. start() launches the
 * activity and idles the main looper so the list is laid out. menu() and answer() drive the
 * per-row popup and the runtime-permission result. Tests that force SDK_INT to 28 take the
 * storage-permission path, so tearDown restores SDK_INT and clears the holder and the
 * mediaservice.url property to keep tests from leaking into each other.
 */
package app.alldownloads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrimex.video.gif.twitter.save.twittermonkey.MainActivity;
import com.lanrimex.video.gif.twitter.save.twittermonkey.PlayerActivity;
import com.lanrimex.video.gif.twitter.save.twittermonkey.R;
import com.lanrimex.video.gif.twitter.save.twittermonkey.ui.alldownloads.AllDownloadsDatabase;

import java.io.File;
import java.nio.file.Files;

import mediaservice.MediaService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AllDownloadsTest.Scanner.class)
public class AllDownloadsTest {
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        @Implementation
        protected static void scanFile(Context c, String[] p, String[] t, MediaScannerConnection.OnScanCompletedListener l) {
            if (l != null) l.onScanCompleted(p[0], Uri.parse("content://media/" + new File(p[0]).getName()));
        }
    }

    /**
     * Read at class load, before any test calls sdk28(), so tearDown can put the real value back.
     */
    static final int SDK = Build.VERSION.SDK_INT;
    static final Uri FILES = MediaStore.Files.getContentUri("external");
    Application app = RuntimeEnvironment.getApplication();
    File dir = app.getFilesDir();
    DownloadDao dao;
    ActivityController<MainActivity> ctl;
    MainActivity act;
    RecyclerView list;

    @Before
    public void setUp() {
        AllDownloadsDatabase db = androidx.room.Room.databaseBuilder(app, AllDownloadsDatabase.class, "all_downloads_db").build();
        // Room work runs on the calling thread, so a DAO write has finished before the next
        // assertion looks at the list.
        db.queryExecutor = Runnable::run;
        // Set before start() so the activity built later sees the records seeded through dao.
        AllDownloadsDatabaseHolder.instance = db;
        dao = db.downloadDao();
    }

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", SDK);
        AllDownloadsDatabaseHolder.instance = null;
        System.clearProperty("mediaservice.url");
    }

    /**
     * With onDisk false no file is written, which models a record whose file has gone; url is the
     * source a re-download uses, and the MediaStore insert supplies the content URI stored as the
     * record's last field.
     */
    File row(String name, boolean onDisk, String url) throws Exception {
        File f = new File(dir, name + ".mp4");
        if (onDisk) Files.write(f.toPath(), new byte[3]);
        ContentValues file = new ContentValues();
        file.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        file.put(MediaStore.MediaColumns.DISPLAY_NAME, f.getName());
        Uri uri = app.getContentResolver().insert(FILES, file);
        dao.insertDownloadRecord(0, "", "", name, "", "video", "video/mp4", 0, 3, f.getPath(), url, uri.toString());
        return f;
    }

    void start() {
        ctl = Robolectric.buildActivity(MainActivity.class).setup();
        act = ctl.get();
        // The list is filled after setup returns, so the looper is idled before children are
        // looked up.
        ShadowLooper.idleMainLooper();
        list = act.findViewById(R.id.downloaded_recycler_view);
    }

    String text(int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Opens the row's popup, then calls its click listener directly with the chosen item; idling
     * afterwards lets the resulting list and dialog updates land.
     */
    void menu(int row, int item) {
        list.getChildAt(row).findViewById(R.id.downloaded_more_options).performClick();
        PopupMenu m = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(m).getOnMenuItemClickListener().onMenuItemClick(m.getMenu().findItem(item));
        ShadowLooper.idleMainLooper();
    }

    void sdk28() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
    }

    /** Answers the permission request; null: interrupted (empty result). */
    void answer(Boolean grant) {
        // The grant is faked both in the shadow application (only when granted) and in the result
        // extras, so checks of either source agree.
        ShadowActivity.PermissionsRequest r = shadowOf(act).getLastRequestedPermission();
        Intent data = null;
        if (grant != null) {
            if (grant) shadowOf(app).grantPermissions(r.requestedPermissions);
            // Each requested name gets the same code, 0 for granted and -1 for denied; the array
            // holds two entries, one per name the request is expected to carry.
            int g = grant ? 0 : -1;
            data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, r.requestedPermissions)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{g, g});
        }
        // -1 is RESULT_OK; with data null the results are empty, which the activity must treat
        // like a refusal.
        shadowOf(act).internalCallDispatchActivityResult("@android:requestPermissions:", r.requestCode, -1, data);
        ShadowLooper.idleMainLooper();
    }

    View cloud(int row) {
        return list.getChildAt(row).findViewById(R.id.cloud_download);
    }

    void visible(int id, int visibility) {
        assertEquals(visibility, act.findViewById(id).getVisibility());
    }

    /**
     * Rows a, b and c are seeded, and b has no file, so only c and a show, newest first. Inserting
     * d while c's popup is open puts d on top after idling, which shows that the list follows the
     * database. The list then reads d, c, a, so child 2 is a, and the earlier popup still shares
     * c's content URI.
     */
    @Test
    public void listShowsRowsWithFilesPlaysAndShares() throws Exception {
        File a = row("a", true, "");
        row("b", false, "");
        row("c", true, "");
        start();
        assertEquals(2, list.getChildCount());
        assertTrue(list.getChildAt(0).isShown());
        assertEquals("c", text(0, R.id.downloaded_file_name));
        assertEquals("a", text(1, R.id.downloaded_file_name));
        visible(R.id.no_media_layout, View.GONE);
        list.getChildAt(0).findViewById(R.id.downloaded_more_options).performClick();
        PopupMenu m = ShadowPopupMenu.getLatestPopupMenu();
        row("d", true, "");
        ShadowLooper.idleMainLooper();
        assertEquals("d", text(0, R.id.downloaded_file_name));

        list.getChildAt(2).performClick();
        Intent play = shadowOf(act).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(a.getPath(), play.getData().toString());

        shadowOf(m).getOnMenuItemClickListener().onMenuItemClick(m.getMenu().findItem(R.id.more_option_share));
        Intent chooser = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        assertEquals(Uri.parse("content://media/c.mp4"), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * At the runner's default SDK, deleting row 0 (b) asks for no permission and removes its
     * MediaStore entry, one of two. A fresh start() shows only a, so the database record is gone
     * as well.
     */
    @Test
    public void deleteFromAndroid11GoesThroughContentResolver() throws Exception {
        row("a", true, "");
        row("b", true, "");
        start();
        menu(0, R.id.more_option_delete);
        assertEquals(1, app.getContentResolver().query(FILES, null, null, null).getCount());
        assertEquals(1, list.getChildCount());
        start();
        assertEquals(1, list.getChildCount());
        assertEquals("a", text(0, R.id.downloaded_file_name));
    }

    /**
     * At SDK 28 the first delete only prompts. A denial or an empty result keeps b and both rows.
     * After a grant, b is deleted, and the next delete of a needs no prompt and leaves the
     * empty-state layout showing.
     */
    @Test
    public void deleteBelowAndroid11NeedsStoragePermission() throws Exception {
        sdk28();
        File a = row("a", true, "");
        File b = row("b", true, "");
        start();
        menu(0, R.id.more_option_delete);
        assertEquals("Storage Permission Needed...", toast());
        answer(false);
        assertEquals("Storage Permission denied...", toast());
        assertTrue(b.exists());
        assertEquals(2, list.getChildCount());
        menu(0, R.id.more_option_delete);
        answer(null);
        assertEquals("Storage Permission denied...", toast());
        menu(0, R.id.more_option_delete);
        answer(true);
        assertFalse(b.exists());
        assertEquals(1, list.getChildCount());
        menu(0, R.id.more_option_delete);
        assertFalse(a.exists());
        visible(R.id.no_media_layout, View.VISIBLE);
        visible(R.id.downloaded_recycler_view, View.GONE);
    }

    /**
     * A local MediaService serves srv/1/v.mp4, 50000 seeded random bytes. Row a points at it and
     * row b at a path the server lacks. Both files are deleted after start, and pause/resume makes
     * the rows show cloud icons. b sits on top, so clicking cloud(0) fails with a toast. Row a, at
     * index 1, then downloads once permission is granted, and its bytes must match the served file
     * exactly.
     */
    @Test
    public void missingFileOffersRemoveAndRedownload() throws Exception {
        File srv = new File(dir, "srv/1");
        srv.mkdirs();
        byte[] bytes = new byte[50000];
        new java.util.Random(1).nextBytes(bytes);
        Files.write(new File(srv, "v.mp4").toPath(), bytes);
        MediaService service = new MediaService(srv.getParentFile(), 0);
        System.setProperty("mediaservice.url", service.url());
        try {
            File a = row("a", true, service.url() + "/media/1/v.mp4");
            File b = row("b", true, service.url() + "/media/1/gone.mp4");
            start();
            a.delete();
            b.delete();
            // Leaving and re-entering the screen is what makes it notice the deleted files.
            ctl.pause().resume();
            assertEquals(View.VISIBLE, cloud(0).getVisibility());

            cloud(0).performClick();
            awaitToast("Download failed, try again");
            assertFalse(b.exists());
            assertEquals(View.VISIBLE, cloud(0).getVisibility());

            sdk28();
            // The row view is kept before the click so the progress widgets checked after the
            // download belong to row a.
            View ra = list.getChildAt(1);
            cloud(1).performClick();
            assertEquals("Storage Permission Needed...", toast());
            // While the permission request is pending, the latest alert dialog must not be
            // showing.
            assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
            answer(true);
            awaitToast("Downloaded");
            assertArrayEquals(bytes, Files.readAllBytes(a.toPath()));
            assertEquals("100%", ((TextView) ra.findViewById(R.id.downloaded_progress_percentage)).getText().toString());
            assertEquals(100, ((ProgressBar) ra.findViewById(R.id.downloaded_progress_bar)).getProgress());
            assertEquals(1, list.getChildCount());
            assertEquals(View.GONE, cloud(0).getVisibility());

            a.delete();
            ctl.pause().resume();
            menu(0, R.id.more_option_remove);
            assertEquals("File might be deleted, so remove or re-download it", toast());
            visible(R.id.no_media_layout, View.VISIBLE);
        } finally {
            service.stop();
        }
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Polls up to 500 times with 10 ms sleeps (about 5 s), idling the main looper each round so
     * toasts posted from the download thread get shown; the final assert reports the last toast on
     * timeout.
     */
    void awaitToast(String text) throws InterruptedException {
        for (int i = 0; i < 500 && !text.equals(toast()); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(text, toast());
    }
}
