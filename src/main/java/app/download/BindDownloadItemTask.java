package app.download;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanrimex.video.gif.twitter.save.twittermonkey.Application;

import jc.h_2;
import jc.m_2;
import app.model.DownloadItem;
import app.model.DownloadItem2;

/**
 * Finishes a row's download: hides and resets the progress UI, then makes the row open the file on
 * click.
 */
public final class BindDownloadItemTask implements Runnable {
    public final FrameLayout downloadingProgressBarContainer;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final FrameLayout alphaContainer;
    public final LinearLayout liContainer;
    public final MainFragment owner;
    public final m_2 outputFileUri;
    public final Context context;
    public final DownloadItem2 variant;
    public final Application app;
    public final String originalUrl;
    public final DownloadItem item;
    public BindDownloadItemTask(FrameLayout downloadingProgressBarContainer, ProgressBar progressBar, TextView progressText, FrameLayout alphaContainer, LinearLayout liContainer, MainFragment owner, m_2 outputFileUri, Context context, DownloadItem2 variant, Application app, String originalUrl, DownloadItem item) {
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
        m_2 outputFileUri = this.outputFileUri;
        Context context = this.context;
        DownloadItem2 variant = this.variant;
        Application app = this.app;
        String originalUrl = this.originalUrl;
        DownloadItem item = this.item;
        int requestCode = MainFragment.REQUEST_CODE;
        h_2.f(downloadingProgressBarContainer, "$downloadingProgressBarContainer");
        h_2.f(progressBar, "$progressBar");
        h_2.f(progress_text, "$progress_text");
        h_2.f(alpha_container, "$alpha_container");
        h_2.f(li, "$li");
        h_2.f(this$0, "this$0");
        h_2.f(outputFileUri, "$outputFileUri");
        h_2.f(context, "$context");
        h_2.f(variant, "$variant");
        h_2.f(app, "$app");
        h_2.f(originalUrl, "$originalUrl");
        h_2.f(item, "$item");
        // Only VISIBLE views are hidden; an INVISIBLE one is left as it is.
        if (downloadingProgressBarContainer.getVisibility() == View.VISIBLE) {
            downloadingProgressBarContainer.setVisibility(View.GONE);
        }
        progressBar.setProgress(0);
        progress_text.setText("0%");
        if (alpha_container.getVisibility() == View.VISIBLE) {
            alpha_container.setVisibility(View.GONE);
        }
        // Alpha is reset while the overlay is hidden. When PlayVideoClickListener shows it again
        // for a missing file, it appears fully opaque.
        alpha_container.setAlpha(1.0f);
        // Set last, replacing any earlier click listener on the row. The constructor takes its
        // arguments in a different order from this class's fields, so match them by name when
        // editing.
        li.setOnClickListener(new PlayVideoClickListener(this$0, outputFileUri, context, alpha_container, li, variant, app, originalUrl, item));
    }
}
