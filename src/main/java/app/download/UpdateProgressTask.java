/*
 * Applies one download progress value to a row. It sets the bar and writes the percent label, and
 * at each multiple of ten it fades the overlay so it grows more transparent as the download nears
 * completion.
 */
package app.download;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateProgressTask implements Runnable {
    public final ProgressBar progressBar;
    public final int progress;
    public final TextView progressText;
    public final FrameLayout alphaContainer;
    public UpdateProgressTask(ProgressBar progressBar, int progress, TextView progressText, FrameLayout alphaContainer) {
        this.progressBar = progressBar;
        this.progress = progress;
        this.progressText = progressText;
        this.alphaContainer = alphaContainer;
    }
    @Override
    public final void run() {
        ProgressBar progressBar = this.progressBar;
        int progress = this.progress;
        TextView progress_text = this.progressText;
        View alpha_container = this.alphaContainer;
        int requestCode = MainFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(progressBar, "$progressBar");
        Intrinsics.checkNotNullParameter(progress_text, "$progress_text");
        Intrinsics.checkNotNullParameter(alpha_container, "$alpha_container");
        // progress is written as given; nothing here clamps it to the bar's range.
        progressBar.setProgress(progress);
        progress_text.setText(progress + "%");
        // Fade the overlay out in steps of ten percent
        if (progress % 10 == 0) {
            // Alpha is (100 - progress) / 100 in float, so 30 gives 0.7 and 100 gives 0.0. At 35
            // the alpha set at 30 stays in place.
            alpha_container.setAlpha(((float) (100 - progress)) / ((float) 100));
        }
    }
}
