/*
 * Runnable that switches a list row from the cloud-download icon to the progress display. It hides
 * the icon, shows the progress container and sets the size label from the captured byte count.
 */
package sb;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrimex.video.gif.twitter.save.twittermonkey.R;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CloudIconUpdater implements Runnable {
    public final View itemView;
    public final long fileSize;

    public CloudIconUpdater(long fileSize, View view) {
        this.itemView = view;
        this.fileSize = fileSize;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View view = this.itemView;
        long size = this.fileSize;
        Intrinsics.checkNotNullParameter(view, "$itemView");
        ImageView imageView = (ImageView) view.findViewById(R.id.cloud_download);
        // 0 and 8 are View.VISIBLE and View.GONE, and each view is changed only when it is in the
        // opposite state.
        if (imageView.getVisibility() == 0) {
            imageView.setVisibility(8);
        }
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.downloaded_progress_bar_container);
        if (frameLayout.getVisibility() == 8) {
            frameLayout.setVisibility(0);
        }
        ((TextView) view.findViewById(R.id.downloaded_file_size)).setText(AppUtils.formatFileSize(size));
    }
}
