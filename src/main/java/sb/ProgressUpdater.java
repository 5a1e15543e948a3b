/*
 * Runnable that shows a download percentage on a row. For example, progress 42 sets the bar to 42
 * and the label to "42%".
 */
package sb;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanrimex.video.gif.twitter.save.twittermonkey.R;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressUpdater implements Runnable {
    public final View itemView;
    public final int progress;

    public ProgressUpdater(View view, int i) {
        this.itemView = view;
        this.progress = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View view = this.itemView;
        int i = this.progress;
        // The same value drives both views, so the bar and the text cannot disagree.
        Intrinsics.checkNotNullParameter(view, "$itemView");
        ((ProgressBar) view.findViewById(R.id.downloaded_progress_bar)).setProgress(i);
        ((TextView) view.findViewById(R.id.downloaded_progress_percentage)).setText(i + "%");
    }
}
