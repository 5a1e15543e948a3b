/*
 * Returns one download row to its finished state once a file is ready. It hides the progress
 * container and the overlay, zeroes the progress bar and its label, and makes a tap on the row go
 * to a PlayVideoClickListener. The row's views and every value that listener needs come in through
 * the constructor, and all twelve are checked for null before any view changes.
 */
package app.download;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanrimex.video.gif.twitter.save.twittermonkey.Application;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.model.DownloadItem;
import app.model.DownloadItem2;

public final class BindDownloadItemTask implements Runnable {
    public final FrameLayout downloadingProgressBarContainer;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final FrameLayout alphaContainer;
    public final LinearLayout liContainer;
    public final MainFragment owner;
    /**
     * Shared mutable holder for the saved file's path. Passing the holder rather than its string
     * means a later change to element is seen when the row is tapped.
     */
    public final Ref.ObjectRef<String> outputFileUri;
    public final Context context;
    public final DownloadItem2 variant;
    public final Application app;
    public final String originalUrl;
    public final DownloadItem item;
    public BindDownloadItemTask(FrameLayout downloadingProgressBarContainer, ProgressBar progressBar, TextView progressText, FrameLayout alphaContainer, LinearLayout liContainer, MainFragment owner, Ref.ObjectRef<String> outputFileUri, Context context, DownloadItem2 variant, Application app, String originalUrl, DownloadItem item) {
        this.downloadingProgressBarContainer = downloadingProgressBarContainer;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.alphaContainer = alphaContainer;
        this.liContainer = liContainer;
        this.owner = owner;
        this.outputFileUri = outputFileUri;
        this.context = context;
        this.variant = variant;
        this.app = app;
        this.originalUrl = originalUrl;
        this.item = item;
    }
    @Override
    public final void run() {
        View downloadingProgressBarContainer = this.downloadingProgressBarContainer;
        ProgressBar progressBar = this.progressBar;
        TextView progress_text = this.progressText;
        FrameLayout alpha_container = this.alphaContainer;
        LinearLayout li = this.liContainer;
        MainFragment this$0 = this.owner;
        Ref.ObjectRef<String> outputFileUri = this.outputFileUri;
        Context context = this.context;
        DownloadItem2 variant = this.variant;
        Application app = this.app;
        String originalUrl = this.originalUrl;
        DownloadItem item = this.item;
        int requestCode = MainFragment.REQUEST_CODE;
        // Each check throws if its captured value is null, so the row is left untouched when any
        // argument is missing.
        Intrinsics.checkNotNullParameter(downloadingProgressBarContainer, "$downloadingProgressBarContainer");
        Intrinsics.checkNotNullParameter(progressBar, "$progressBar");
        Intrinsics.checkNotNullParameter(progress_text, "$progress_text");
        Intrinsics.checkNotNullParameter(alpha_container, "$alpha_container");
        Intrinsics.checkNotNullParameter(li, "$li");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(outputFileUri, "$outputFileUri");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(variant, "$variant");
        Intrinsics.checkNotNullParameter(app, "$app");
        Intrinsics.checkNotNullParameter(originalUrl, "$originalUrl");
        Intrinsics.checkNotNullParameter(item, "$item");
        // A view is only switched to GONE when it is currently VISIBLE; an INVISIBLE one is left
        // as it is.
        if (downloadingProgressBarContainer.getVisibility() == View.VISIBLE) {
            downloadingProgressBarContainer.setVisibility(View.GONE);
        }
        progressBar.setProgress(0);
        progress_text.setText("0%");
        if (alpha_container.getVisibility() == View.VISIBLE) {
            alpha_container.setVisibility(View.GONE);
        }
        // Alpha is reset even though the overlay is hidden, so a later re-show starts fully opaque
        // instead of at whatever fade UpdateProgressTask left, for example 0.0 after 100%.
        alpha_container.setAlpha(1.0f);
        // This replaces any earlier click listener on the row. The same captured values are
        // forwarded, so a tap can play the file or rebuild the retry path.
        li.setOnClickListener(new PlayVideoClickListener(this$0, outputFileUri, context, alpha_container, li, variant, app, originalUrl, item));
    }
}
