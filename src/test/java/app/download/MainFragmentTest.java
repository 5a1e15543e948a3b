/*
 * Robolectric tests for MainFragment's link lookup and download flow against a local MediaService
 * serving a temporary folder. setUp writes three seeded random files under folder "7", the same 7
 * that ends LINK, points mediaservice.url at the service, clears the database holder and builds
 * MainActivity. lookup() pastes a link and presses download, then download() picks a variant and
 * waits for the row to finish. Network work runs off the main thread, so await() alternates
 * main-looper tasks with short sleeps, and rows() reads all_downloads straight from the database.
 */
package app.download;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.*;
import android.view.*;
import android.widget.TextView;
import app.alldownloads.AllDownloadsDatabaseHolder;
import app.model.*;
import app.ui.ApiService;
import com.lanrimex.video.gif.twitter.save.twittermonkey.*;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.function.BooleanSupplier;
import mediaservice.MediaService;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import retrofit2.*;
import ui.DownloadsListener;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    static final String LINK = "https://x.com/u/status/7";
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    MediaService service;
    MainActivity a;
    MainFragment f;
    File post;
    ShadowLooper looper = shadowOf(Looper.getMainLooper());

    @Before public void setUp() throws Exception {
        post = tmp.newFolder("7");
        String[] n = {"360p_640x360.mp4", "720p_1280x720.mp4", "gif_320x240.gif"};
        for (int i = 0; i < 3; i++) {
            // Sizes 3000, 70000 and 1500 bytes appear as 2.9 KB, 68.4 KB and 1.5 KB, since
            // 3000/1024 ≈ 2.93, 70000/1024 ≈ 68.36 and 1500/1024 ≈ 1.46.
            byte[] b = new byte[new int[]{3000, 70000, 1500}[i]];
            new Random(i).nextBytes(b);
            Files.write(new File(post, n[i]).toPath(), b);
        }
        service = new MediaService(tmp.getRoot(), 0);
        System.setProperty("mediaservice.url", service.url());
        AllDownloadsDatabaseHolder.instance = null;
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        f = (MainFragment) a.getFragments().get(0);
    }

    @After public void tearDown() {
        service.stop();
        System.clearProperty("mediaservice.url");
        AllDownloadsDatabaseHolder.instance = null;
    }

    /**
     * Up to 20000 rounds, each running one pending main-looper task or sleeping 1 ms when the
     * looper is idle, so callbacks posted by background threads get to run.
     */
    void await(BooleanSupplier c) throws Exception {
        for (int i = 0; i < 20000 && !c.getAsBoolean(); i++) {
            if (looper.isIdle()) Thread.sleep(1); else looper.runOneTask();
        }
        assertTrue(c.getAsBoolean());
    }

    /**
     * The paste button is a parameter so both the home and quick-tip paste paths are covered. The
     * download button stays disabled while the request runs. The return value is null when no
     * result dialog holds the recycler, which is how failed lookups are detected.
     */
    ViewGroup lookup(String link, int paste) throws Exception {
        ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", link));
        f.root.findViewById(paste).performClick();
        assertEquals(link, f.linkInput.getText().toString());
        f.downloadBtn.performClick();
        assertFalse(f.downloadBtn.isEnabled());
        await(() -> f.downloadBtn.isEnabled());
        assertFalse(f.progressDialog().isShowing());
        assertEquals(View.GONE, f.indicator.getVisibility());
        return ShadowDialog.getLatestDialog().findViewById(R.id.download_media_recycler_view);
    }

    ViewGroup options(ViewGroup list, int item) {
        return list.getChildAt(item).findViewById(R.id.media_download_options_layout);
    }

    String texts(View v) {
        String s = "";
        // Joins a variant's child TextViews with spaces, for example "360p", "640x360" and "2.9
        // KB" become "360p 640x360 2.9 KB".
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s += " " + ((TextView) ((ViewGroup) v).getChildAt(i)).getText();
        return s.trim();
    }

    List<String> rows() {
        return rows("absPath");
    }

    List<String> rows(String column) {
        // Ordering by id makes index 0 the first download recorded.
        Cursor c = AllDownloadsDatabaseHolder.instance.getOpenDatabase().query("SELECT " + column + " FROM all_downloads ORDER BY id", null);
        List<String> r = new ArrayList<>();
        while (c.moveToNext()) r.add(c.getString(0));
        c.close();
        return r;
    }

    View download(int variant) throws Exception {
        // Item 1 holds the two video variants; variant 0 is 360p and variant 1 is 720p.
        options(lookup(LINK, R.id.home_paste), 1).getChildAt(variant).performClick();
        View row = f.container.getChildAt(0);
        // A download counts as finished once its row gets a click listener.
        await(row::hasOnClickListeners);
        return row;
    }

    void same(String served, String path) throws Exception {
        assertArrayEquals(Files.readAllBytes(new File(post, served).toPath()), Files.readAllBytes(new File(path).toPath()));
    }

    @Test public void lookupListsItemsVariantsAndSizes() throws Exception {
        ViewGroup list = lookup(LINK, R.id.home_paste);
        assertEquals(3, list.getChildCount());
        assertEquals("360p 640x360 2.9 KB", texts(options(list, 1).getChildAt(0)));
        assertEquals("720p 1280x720 68.4 KB", texts(options(list, 1).getChildAt(1)));
        assertEquals(2, options(list, 1).getChildCount());
        assertEquals("GIF 1.5 KB", texts(options(list, 2).getChildAt(0)));
        assertEquals(1, options(list, 2).getChildCount());
        assertEquals(View.GONE, f.errorCon.getVisibility());
        f.root.findViewById(R.id.home_clear).performClick();
        assertEquals("", f.linkInput.getText().toString());
    }

    @Test public void failedLookupShowsErrorAndGivesButtonBack() throws Exception {
        // Changes made in the loop pile up: a wrong status id or an empty link finds no media, a
        // bad base path gives 404, a stopped service gives the network message, and with no active
        // network the same message appears.
        String[][] cases = {{"https://x.com/u/status/8", "No media found for this link"}, {"", "No media found for this link"},
                {LINK, "The service answered with an error (404)"}, {LINK, "Check your network or internet data connection..."},
                {LINK, "Check your network or internet data connection..."}};
        for (int i = 0; i < cases.length; i++) {
            if (i == 2) System.setProperty("mediaservice.url", service.url() + "/x/");
            if (i == 3) service.stop();
            if (i == 4) shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            assertNull(lookup(cases[i][0], R.id.home_quick_tip_paste));
            assertEquals(View.VISIBLE, f.errorCon.getVisibility());
            assertEquals(cases[i][1], f.errorText.getText().toString());
        }
    }

    @Test public void missingSizeIsFetchedOrNetworkErrorShown() throws Exception {
        // A variant with size 0 makes the fragment fetch the size itself, which becomes "q r 2.9
        // KB". With the network off, a "Network Error" alert appears instead; the Call is only an
        // argument for onResponse.
        DownloadItem2 v = new DownloadItem2(service.url() + "/media/7/360p_640x360.mp4", "video/mp4", 0, "q", "r");
        ArrayList<DownloadItem> items = new ArrayList<>(List.of(new DownloadItem("", "video", "", "", "n", List.of(v))));
        Call call = new Retrofit.Builder().baseUrl(service.url()).build().create(ApiService.class).downloadFile("", "");
        for (int i = 0; i < 2; i++) {
            boolean off = i == 1;
            if (off) shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            new MainFragment.DownloadCallback(f).onResponse(call, Response.success(items));
            ShadowLooper.idleMainLooper();
            View variant = options(f.linkDialog.findViewById(R.id.download_media_recycler_view), 1).getChildAt(0);
            await(() -> off ? "Network Error".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())
                    : texts(variant).equals("q r 2.9 KB"));
        }
    }

    @Test public void downloadsTwoVariantsRecordsAndPlays() throws Exception {
        DownloadsListener screen = a.allDownloadsListener;
        // Wraps the real listener so each onDownloadsChanged is counted and still forwarded to the
        // screen.
        int[] told = {0};
        a.allDownloadsListener = new DownloadsListener() {
            public void hideNativeAd() {}
            public void onDownloadsChanged() { told[0]++; screen.onDownloadsChanged(); }
        };
        boolean[] full = {false};
        for (int i = 0; i < 2; i++) {
            options(lookup(LINK, R.id.home_paste), 1).getChildAt(i).performClick();
            View row = f.container.getChildAt(0);
            TextView progress = row.findViewById(R.id.downloading_progress_text);
            // The |= latches once "100%" has been seen, so the wait still ends if the progress
            // text changes before the click listener arrives.
            await(() -> (full[0] |= progress.getText().toString().equals("100%")) && row.hasOnClickListeners());
            full[0] = false;
        }
        // New rows go on top, so child 0 is the 720p download, which is why clicking it plays
        // rows.get(1).
        assertEquals(2, f.container.getChildCount());
        List<String> rows = rows();
        assertEquals(2, rows.size());
        assertEquals(2, told[0]);
        same("360p_640x360.mp4", rows.get(0));
        same("720p_1280x720.mp4", rows.get(1));
        // No MediaStore entry is made and both contentUri columns stay null here.
        assertEquals(0, a.getContentResolver().query(android.provider.MediaStore.Files.getContentUri("external"), null, null, null).getCount());
        assertEquals(Arrays.asList(null, null), rows("contentUri"));
        f.container.getChildAt(0).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(rows.get(1), play.getData().toString());
    }

    /**
     * Clicking a row whose file is gone toasts and shows the refresh button instead of opening the
     * player. Refresh downloads to the same path and reuses the single record.
     */
    @Test public void deletedFileOffersRedownload() throws Exception {
        View row = download(1);
        String path = rows().get(0);
        new File(path).delete();
        row.performClick();
        assertEquals("File might be deleted, re-download it", ShadowToast.getTextOfLatestToast());
        View refresh = row.findViewById(R.id.downloading_refresh_download);
        assertEquals(View.VISIBLE, refresh.getVisibility());
        assertNull(shadowOf(a).getNextStartedActivity());
        refresh.performClick();
        await(row::hasOnClickListeners);
        assertEquals(View.GONE, refresh.getVisibility());
        same("720p_1280x720.mp4", path);
        assertEquals(List.of(path), rows());
    }

    /**
     * The result is delivered against the next started activity, the permission request; 0 grants
     * in the shadow application as well, -1 denies, and -1 as result code is RESULT_OK.
     */
    void answer(int g) {
        ShadowActivity s = shadowOf(a);
        String[] p = s.getLastRequestedPermission().requestedPermissions;
        if (g == 0) shadowOf(a.getApplication()).grantPermissions(p);
        s.receiveResult(s.getNextStartedActivity(), -1, new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, p)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{g, g}));
    }

    /**
     * At SDK 28 the first variant click only prompts and adds no row until a grant. After the
     * permissions are revoked, every refresh prompts again, and a denial leaves the file missing.
     */
    @Test public void storagePermissionsGateDownloadsBelowAndroid11() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            options(lookup(LINK, R.id.home_paste), 1).getChildAt(0).performClick();
            assertEquals("Storage Permission Needed...", ShadowToast.getTextOfLatestToast());
            assertEquals(0, f.container.getChildCount());
            answer(0);
            View row = f.container.getChildAt(0);
            await(row::hasOnClickListeners);
            String path = rows().get(0);
            same("360p_640x360.mp4", path);
            new File(path).delete();
            shadowOf(a.getApplication()).denyPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
            row.performClick();
            View refresh = row.findViewById(R.id.downloading_refresh_download);
            refresh.performClick();
            answer(-1);
            assertEquals("Storage Permission denied...", ShadowToast.getTextOfLatestToast());
            refresh.performClick();
            assertEquals("Storage Permission Needed...", ShadowToast.getTextOfLatestToast());
            assertFalse(new File(path).exists());
            answer(0);
            await(() -> new File(path).exists() && row.hasOnClickListeners());
            same("360p_640x360.mp4", path);
            assertEquals(1, rows().size());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
