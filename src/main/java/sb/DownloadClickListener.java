/*
 * Handles a click on a row's download control. It first shows a loading dialog that the user
 * cannot cancel, then checks storage permission through the adapter's fragment. With permission, a
 * VideoListAdapter.DownloadTask is launched on the IO dispatcher in the fragment's lifecycle scope
 * and receives the row's views, the application, the dialog and the download flag. Without
 * permission, a DownloadPermissionCallback carrying the same row data is placed on the fragment
 * and all-files access is requested.
 */
package sb;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.lanrimex.video.gif.twitter.save.twittermonkey.Application;
import com.lanrimex.video.gif.twitter.save.twittermonkey.R;


import app.alldownloads.AllDownloadsFragment;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class DownloadClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;
    public final Activity activity;

    public final View itemView;

    public final Application app;

    public final FrameLayout alphaContainer;
    public final FrameLayout progressBarContainer;

    public final ImageView cloudImage;

    /**
     * Passed on only to DownloadTask; the permission path does not carry it.
     */
    public final boolean downloadFlag;

    public DownloadClickListener(int i, Activity activity, View view, FrameLayout frameLayout, FrameLayout frameLayout2, ImageView imageView, Application application, VideoListAdapter videoListAdapter, boolean downloadFlag) {
        this.adapter = videoListAdapter;
        this.position = i;
        this.activity = activity;
        this.itemView = view;
        this.app = application;
        this.alphaContainer = frameLayout;
        this.progressBarContainer = frameLayout2;
        this.cloudImage = imageView;
        this.downloadFlag = downloadFlag;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoListAdapter videoListAdapter = this.adapter;
        int position = this.position;
        Activity activity = this.activity;
        View itemView = this.itemView;
        Application application = this.app;
        FrameLayout alphaContainer = this.alphaContainer;
        FrameLayout progressBarContainer = this.progressBarContainer;
        ImageView cloudImage = this.cloudImage;
        boolean downloadFlag = this.downloadFlag;
        Intrinsics.checkNotNullParameter(videoListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(itemView, "$itemView");
        Intrinsics.checkNotNullParameter(application, "$app");
        Intrinsics.checkNotNullParameter(alphaContainer, "$downloadedAlphaContainer");
        Intrinsics.checkNotNullParameter(progressBarContainer, "$downloadedProgressBarContainer");
        Intrinsics.checkNotNullParameter(cloudImage, "$downloadedCloudImage");
        // The dialog is built from the adapter's activity, not from the activity captured for the
        // row.
        AlertDialog.Builder builder = new AlertDialog.Builder(videoListAdapter.activity);
        builder.setView(videoListAdapter.activity.getLayoutInflater().inflate(R.layout.loading_progress_dialog, null));
        AlertDialog loadingDialog = builder.create();
        // With both cancel options off, back presses and outside touches leave the dialog up, so
        // only code can close it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        // A dialog fresh from create() is not yet showing, so this always shows it.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        if (videoListAdapter.fragment.hasStoragePermission(videoListAdapter.context)) {
            // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when that
            // lifecycle is destroyed. The dialog is handed to the task, which is the only place
            // left that holds it.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(videoListAdapter.fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new VideoListAdapter.DownloadTask(videoListAdapter, position, activity, itemView, application, alphaContainer, progressBarContainer, cloudImage, videoListAdapter.context, loadingDialog, downloadFlag, null));
            return;
        }
        // Without permission, the download is deferred until the all-files-access request returns,
        // and the dialog is closed until then.
        loadingDialog.dismiss();
        AppUtils.showToast(videoListAdapter.context, "Storage Permission Needed...");
        AllDownloadsFragment allDownloadsFragment = videoListAdapter.fragment;
        // The callback gets the row data but not the loading dialog or the download flag.
        VideoListAdapter.DownloadPermissionCallback downloadPermissionCallback = new VideoListAdapter.DownloadPermissionCallback(cloudImage, videoListAdapter, application, activity, itemView, alphaContainer, progressBarContainer, position);
        // A single field holds the pending callback, so this replaces any callback registered by
        // an earlier click.
        allDownloadsFragment.permissionCallback = downloadPermissionCallback;
        videoListAdapter.fragment.requestAllFilesAccess();
    }
}
