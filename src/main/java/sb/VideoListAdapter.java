/*
 * Adapts the shared list of DownloadItem to downloaded_item rows. Each bind checks whether the
 * file at absPath exists: if it does, tapping the row calls play, which opens PlayerActivity and
 * may show an interstitial; if not, the row is dimmed and both the cloud icon and the row get a
 * DownloadClickListener. DownloadTask is a coroutine body that fetches the file again, copies it
 * into absPath while posting progress to the row on the UI thread, writes a new database record
 * and then restores the row. The permission callbacks either repeat the cloud click or delete the
 * file and then remove the row through removeItem.
 */
package sb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.alldownloads.AdLoadCallback;
import app.alldownloads.AllDownloadsDatabaseHolder;
import app.alldownloads.AllDownloadsFragment;
import app.alldownloads.DownloadDao;
import app.download.ActionCallback;
import app.download.NoInternetException;
import app.ui.ApiService;
import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lanrimex.video.gif.twitter.save.twittermonkey.Application;
import com.lanrimex.video.gif.twitter.save.twittermonkey.PlayerActivity;
import com.lanrimex.video.gif.twitter.save.twittermonkey.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.JobKt;

import model.DownloadItem;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * The all-downloads list: one row per downloaded file. A row whose file is gone shows the cloud
 * icon, which downloads the file again from its URL with progress in the row.
 */
public final class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.RowHolder> {
    public final String TAG = "VideoListAdapter";
    public final Application app;
    public final AllDownloadsFragment fragment;
    public final Activity activity;
    public final Context context;
    /** The fragment's list, refilled by each query result. */
    public final List<DownloadItem> items;
    /**
     * The ad play is currently showing; play moves it out of the fragment and clears the
     * fragment's field, so one loaded ad is shown once.
     */
    public InterstitialAd interstitialAd;

    public VideoListAdapter(Application app, AllDownloadsFragment fragment, Activity activity, Context context, List<DownloadItem> items) {
        this.app = app;
        this.fragment = fragment;
        this.activity = activity;
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.downloaded_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        // Listeners below capture this position; removeItem and refresh rebind every row through
        // notifyDataSetChanged, so captured positions are renewed after the list changes.
        DownloadItem item = items.get(position);
        View row = holder.itemView;
        File file = new File(item.absPath);
        ImageView thumbnail = row.findViewById(R.id.downloaded_thumbnail);
        // The thumbnail comes from its URL, not the local file, so it still shows when the file is
        // missing.
        Glide.with(thumbnail).load(item.thumbnailUrl).centerCrop().into(thumbnail);
        ((ImageView) row.findViewById(R.id.downloaded_media_type))
                .setImageResource("video".equals(item.mediaType) ? R.drawable.ic_type_video : R.drawable.ic_type_gif);
        ((TextView) row.findViewById(R.id.downloaded_file_name)).setText(item.name);
        ((TextView) row.findViewById(R.id.downloaded_file_size)).setText(AppUtils.formatFileSize(item.fileSize));
        ImageView more = row.findViewById(R.id.downloaded_more_options);
        more.setOnClickListener(new VideoMoreOptionsClickListener(this, position, more, item, file));
        FrameLayout alpha = row.findViewById(R.id.downloaded_alpha_container);
        FrameLayout progress = row.findViewById(R.id.downloaded_progress_bar_container);
        ImageView cloud = row.findViewById(R.id.cloud_download);
        // Recycled rows may still carry the progress or fade of an earlier download, so both are
        // reset before the row's state is chosen.
        progress.setVisibility(View.GONE);
        alpha.setAlpha(1f);
        // Checked on the main thread on every bind; refresh relies on this to update rows whose
        // files were removed or restored.
        if (file.exists()) {
            alpha.setVisibility(View.GONE);
            cloud.setVisibility(View.GONE);
            row.setOnClickListener(v -> play(item));
        } else {
            // The file is gone: the cloud icon downloads it again; tapping the row also plays it after.
            alpha.setVisibility(View.VISIBLE);
            cloud.setVisibility(View.VISIBLE);
            cloud.setOnClickListener(new DownloadClickListener(position, activity, row, alpha, progress, cloud, app, this, false));
            row.setOnClickListener(new DownloadClickListener(position, activity, row, alpha, progress, cloud, app, this, true));
        }
    }

    /** Opens the file in the player; with ads on, shows a loaded interstitial or loads one for next time. */
    public void play(DownloadItem item) {
        // The data Uri is the plain absolute path parsed as a Uri, with no file scheme added.
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.setData(Uri.parse(item.absPath));
        // The player is launched before any ad logic, so it opens whether or not an ad follows.
        fragment.getActivityLauncher().a(intent);
        // Without ad type 1 or without canShowAds allowing it, the method ends after launching the
        // player.
        if (app.adType != 1 || !app.canShowAds()) return;
        if (fragment.interstitialAd != null) {
            interstitialAd = fragment.interstitialAd;
            fragment.interstitialAd = null;
            interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback(this));
            interstitialAd.show(activity);
            app.onInterstitialShown();
        } else {
            // No ad is ready, so none shows on this tap; the load reports to the fragment for a
            // later play. AdsTest expects the first tap to leave an ad in the fragment and the
            // second to show it.
            InterstitialAd.load(context, context.getString(R.string.ADMOB_HOME_INTERSTITIAL_VIDEO_PLAYER), new AdRequest.Builder().build(), new AdLoadCallback(fragment));
        }
    }

    /** Drops the row with this id from the list and from the database. */
    public void removeItem(int id) {
        // Only the first item with a matching id is removed; when none matches, the list stays as
        // it is but the database delete below still runs.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id == id) {
                items.remove(i);
                break;
            }
        }
        // A full rebind rather than a single removal, so every other row's captured position is
        // renewed.
        notifyDataSetChanged();
        // Reads the static holder instance, which must already be set when this runs.
        AllDownloadsDatabaseHolder.instance.downloadDao().deleteDownloadById(id);
    }

    /** Binds every row again, so rows show whether their files still exist. */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Keeps no view references; onBindViewHolder looks the views up again on each bind.
     */
    public static final class RowHolder extends RecyclerView.ViewHolder {
        public RowHolder(View view) {
            super(view);
        }
    }

    /**
     * Downloads a row's file again into its path, showing progress in the row, then records the new
     * size and time in the database. Runs off the main thread; views change on the UI thread.
     */
    public static final class DownloadTask extends SuspendLambda implements Function2<Object, Object, Object> {
        public final VideoListAdapter adapter;
        public final int position;
        public final Activity activity;
        public final View itemView;
        public final Application app;
        public final FrameLayout alphaContainer;
        public final FrameLayout progressBarContainer;
        public final ImageView cloudImage;
        public final Context context;
        public final AlertDialog dialog;
        /** Play the file once it is downloaded. */
        public final boolean playWhenDone;

        public DownloadTask(VideoListAdapter adapter, int position, Activity activity, View itemView, Application app,
                            FrameLayout alphaContainer, FrameLayout progressBarContainer, ImageView cloudImage,
                            Context context, AlertDialog dialog, boolean playWhenDone, Continuation<?> completion) {
            // Arity 2 matches Function2: the coroutine scope and the continuation.
            super(2, (Continuation) completion);
            this.adapter = adapter;
            this.position = position;
            this.activity = activity;
            this.itemView = itemView;
            this.app = app;
            this.alphaContainer = alphaContainer;
            this.progressBarContainer = progressBarContainer;
            this.cloudImage = cloudImage;
            this.context = context;
            this.dialog = dialog;
            this.playWhenDone = playWhenDone;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            // Each run gets a fresh task with the same captured views and flags, so runs do not
            // share coroutine state.
            return (Continuation<Unit>) (Continuation) new DownloadTask(adapter, position, activity, itemView, app,
                    alphaContainer, progressBarContainer, cloudImage, context, dialog, playWhenDone, completion);
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            // The body has no suspension point: it blocks the thread it runs on through the
            // network call and the copy, then returns Unit.
            return ((DownloadTask) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // A failure passed in as the resume value is rethrown before any work starts.
            ResultKt.throwOnFailure(result);
            // The item is looked up by the position captured at bind time, when the task runs.
            DownloadItem item = adapter.items.get(position);
            File file = new File(item.absPath);
            // A synchronous Retrofit call built from the item's content type and original URL.
            Call<ResponseBody> call = ApiService.forDownloads(context).downloadFile(item.contentType, item.originalUrl);
            try (ResponseBody body = call.execute().body()) {
                // A missing body becomes an IOException, so it takes the same delete-and-toast
                // path as other failures below.
                if (body == null) throw new IOException("The file could not be fetched");
                long length = body.contentLength();
                // The stored size stands in when the server gives no length: contentLength -1 with
                // fileSize 2,000,000 gives a total of 2,000,000.
                long total = length > 0 ? length : item.fileSize;
                activity.runOnUiThread(() -> {
                    if (dialog.isShowing()) dialog.dismiss();
                    alphaContainer.setVisibility(View.VISIBLE);
                });
                activity.runOnUiThread(new CloudIconUpdater(total, itemView));
                // The result of mkdirs is ignored; if the directory is still missing, the
                // FileOutputStream throws an IOException that the catch below handles.
                file.getParentFile().mkdirs();
                // FileOutputStream truncates any file already at the path, so nothing from an
                // earlier attempt is kept.
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int shown = -1;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        // Throws CancellationException once the job is cancelled, checked after
                        // each read of up to 8192 bytes, so a cancel stops the copy between
                        // chunks.
                        JobKt.ensureActive(getContext());
                        out.write(buffer, 0, n);
                        done += n;
                        // With total 2,000,000 and done 1,000,000 this gives 50; it is capped at
                        // 100 when more bytes arrive than expected, and stays 0 when total is not
                        // positive.
                        int percent = total > 0 ? (int) Math.min(100, done * 100 / total) : 0;
                        // shown starts at -1, so the first chunk always posts; after that the UI
                        // is posted only when the percent changes, at most 101 times in all.
                        if (percent != shown) {
                            shown = percent;
                            activity.runOnUiThread(new ProgressUpdater(itemView, percent));
                            activity.runOnUiThread(new AlphaFader(alphaContainer, percent));
                        }
                    }
                }
                DownloadDao dao = AllDownloadsDatabaseHolder.instance.downloadDao();
                // Same id with the written file's own time and length, so the record matches the
                // bytes on disk rather than the old values.
                dao.insertDownloadRecord(item.id, item.thumbnailUrl, item.fileProfileHttpsUrl, item.name, item.fullText,
                        item.mediaType, item.contentType, file.lastModified(), file.length(), item.absPath,
                        item.originalUrl, item.contentUri);
                activity.runOnUiThread(() -> finish(item, true, false));
            } catch (IOException | RuntimeException e) {
                // Removes any partial file, so the row goes back to offering the download.
                file.delete();
                // CancellationException is a RuntimeException; it is rethrown after cleanup, so a
                // cancel shows no toast and the coroutine ends as cancelled.
                if (e instanceof CancellationException) throw (RuntimeException) e;
                // Only NoInternetException or ConnectException count as offline; every other
                // failure gets the generic message.
                activity.runOnUiThread(() -> finish(item, false, e instanceof NoInternetException || e instanceof ConnectException));
            }
            return Unit.INSTANCE;
        }

        /**
         * Runs on the UI thread and puts the row back in order: progress hidden, full alpha,
         * overlay and cloud icon shown again only on failure. On success the item plays when
         * playWhenDone is set, and the row is rebound so it sees the new file.
         */
        private void finish(DownloadItem item, boolean downloaded, boolean offline) {
            if (dialog.isShowing()) dialog.dismiss();
            progressBarContainer.setVisibility(View.GONE);
            alphaContainer.setAlpha(1f);
            alphaContainer.setVisibility(downloaded ? View.GONE : View.VISIBLE);
            cloudImage.setVisibility(downloaded ? View.GONE : View.VISIBLE);
            AppUtils.showToast(context, downloaded ? "Downloaded" : offline ? "No Internet Connection" : "Download failed, try again");
            if (downloaded) {
                if (playWhenDone) adapter.play(item);
                adapter.notifyItemChanged(position);
            }
        }
    }

    /** Starts a row's download once storage permission is granted. */
    public static final class DownloadPermissionCallback implements ActionCallback {
        public final ImageView cloudImage;
        public final VideoListAdapter adapter;
        public final Application app;
        public final Activity activity;
        public final View itemView;
        public final FrameLayout alphaContainer;
        public final FrameLayout progressBarContainer;
        public final int position;

        public DownloadPermissionCallback(ImageView cloudImage, VideoListAdapter adapter, Application app, Activity activity,
                                          View itemView, FrameLayout alphaContainer, FrameLayout progressBarContainer, int position) {
            this.cloudImage = cloudImage;
            this.adapter = adapter;
            this.app = app;
            this.activity = activity;
            this.itemView = itemView;
            this.alphaContainer = alphaContainer;
            this.progressBarContainer = progressBarContainer;
            this.position = position;
        }

        @Override
        public void execute() {
            // Calls the cloud icon's click path directly with playWhenDone false, so a download
            // started after a permission grant behaves like a tap on the icon.
            new DownloadClickListener(position, activity, itemView, alphaContainer, progressBarContainer, cloudImage, app, adapter, false)
                    .onClick(cloudImage);
        }
    }

    /** Deletes a row's file and the row once storage permission is granted. */
    public static final class DeletePermissionCallback implements ActionCallback {
        public final VideoListAdapter adapter;
        public final File file;
        public final DownloadItem item;

        public DeletePermissionCallback(VideoListAdapter adapter, File file, DownloadItem item) {
            this.adapter = adapter;
            this.file = file;
            this.item = item;
        }

        @Override
        public void execute() {
            if (file.delete()) {
                // The media scanner is told only when the delete succeeded, with no MIME types and
                // no callback.
                MediaScannerConnection.scanFile(adapter.context, new String[]{file.getAbsolutePath()}, null, null);
            }
            // The row and record are removed whether or not the delete succeeded, for example when
            // the file was already gone.
            adapter.removeItem(item.id);
        }
    }
}
