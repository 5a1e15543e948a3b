package sb;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.lanrimex.video.gif.twitter.save.twittermonkey.R;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import model.DownloadItem;

/**
 * Opens the options menu for a row. Which menu appears depends on whether the file still exists.
 */
public final class VideoMoreOptionsClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;
    public final ImageView anchorView;

    public final DownloadItem item;

    public final File file;

    /**
     * The item and file are captured here; the click checks that captured file.
     */
    public VideoMoreOptionsClickListener(VideoListAdapter videoListAdapter, int i, ImageView imageView, DownloadItem videoItem, File file) {
        this.adapter = videoListAdapter;
        this.position = i;
        this.anchorView = imageView;
        this.item = videoItem;
        this.file = file;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoListAdapter videoListAdapter = this.adapter;
        int i = this.position;
        ImageView imageView = this.anchorView;
        DownloadItem videoItem = this.item;
        File file = this.file;
        Intrinsics.checkNotNullParameter(videoListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(videoItem, "$item");
        Intrinsics.checkNotNullParameter(file, "$file");
        // Checks the file captured with the item, so a changed list cannot point it at another row.
        if (file.exists()) {
            PopupMenu popupMenu = new PopupMenu(videoListAdapter.context, imageView);
            popupMenu.inflate(R.menu.more_options);
            // Only on API 29 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                popupMenu.setForceShowIcon(true);
            }
            popupMenu.setOnMenuItemClickListener(new MoreOptionsMenuListener(videoListAdapter, i, videoItem, file));
            popupMenu.show();
        } else {
            // The file is missing, so the user is warned and offered only removal, and the row at
            // this position is rebound.
            Toast.makeText(videoListAdapter.context, "File might be deleted, so remove or re-download it", Toast.LENGTH_SHORT).show();
            PopupMenu removeOnlyMenu = new PopupMenu(videoListAdapter.context, imageView);
            removeOnlyMenu.inflate(R.menu.more_options_action);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                removeOnlyMenu.setForceShowIcon(true);
            }
            removeOnlyMenu.setOnMenuItemClickListener(new RemoveMenuListener(videoListAdapter, videoItem));
            removeOnlyMenu.show();
            videoListAdapter.notifyItemChanged(i);
        }
    }
}
