/*
 * Puts a download row into its starting state when a download begins. It shows the progress
 * container and the overlay, zeroes the bar and its percent label, and shows the file size
 * formatted by AppUtils.formatFileSize. It is the counterpart of BindDownloadItemTask, which hides
 * the same views once the file is ready.
 */
package app.download;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;

public final class ResetProgressTask implements Runnable {
    public final FrameLayout downloadingProgressBarContainer;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final FrameLayout alphaContainer;
    public final TextView downloadingMediaFileSize;
    public final long fileSize;
    public ResetProgressTask(FrameLayout downloadingProgressBarContainer, ProgressBar progressBar, TextView progressText, FrameLayout alphaContainer, TextView downloadingMediaFileSize, long fileSize) {
        this.downloadingProgressBarContainer = downloadingProgressBarContainer;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.alphaContainer = alphaContainer;
        this.downloadingMediaFileSize = downloadingMediaFileSize;
        this.fileSize = fileSize;
    }
    @Override
    public final void run() {
        View downloadingProgressBarContainer = this.downloadingProgressBarContainer;
        ProgressBar progressBar = this.progressBar;
        TextView progress_text = this.progressText;
        View alpha_container = this.alphaContainer;
        TextView downloading_media_file_size = this.downloadingMediaFileSize;
        long fileSize = this.fileSize;
        int requestCode = MainFragment.REQUEST_CODE;
        // Any null captured view throws here, before a single view is changed.
        Intrinsics.checkNotNullParameter(downloadingProgressBarContainer, "$downloadingProgressBarContainer");
        Intrinsics.checkNotNullParameter(progressBar, "$progressBar");
        Intrinsics.checkNotNullParameter(progress_text, "$progress_text");
        Intrinsics.checkNotNullParameter(alpha_container, "$alpha_container");
        Intrinsics.checkNotNullParameter(downloading_media_file_size, "$downloading_media_file_size");
        // 8 is View.GONE, so only GONE views are made visible; INVISIBLE ones stay hidden.
        if (downloadingProgressBarContainer.getVisibility() == 8) {
            downloadingProgressBarContainer.setVisibility(View.VISIBLE);
        }
        progressBar.setProgress(0);
        progress_text.setText("0%");
        if (alpha_container.getVisibility() == 8) {
            alpha_container.setVisibility(View.VISIBLE);
        }
        // Opacity 1.0 undoes the fade that UpdateProgressTask applies, for example the 0.3 left at
        // 70%, so the new download starts fully opaque.
        alpha_container.setAlpha(1.0f);
        downloading_media_file_size.setText(AppUtils.formatFileSize(fileSize));
    }
}
