/*
 * Handler for the remove-only menu, which is shown when an item's file is missing. It removes the
 * captured item from the adapter when the remove entry is chosen, and it reports every click as
 * handled.
 */
package sb;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.lanrimex.video.gif.twitter.save.twittermonkey.R;

import kotlin.jvm.internal.Intrinsics;
import model.DownloadItem;

public final class RemoveMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final VideoListAdapter adapter;
    public final DownloadItem item;

    public RemoveMenuListener(VideoListAdapter videoListAdapter, DownloadItem videoItem) {
        this.adapter = videoListAdapter;
        this.item = videoItem;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        VideoListAdapter videoListAdapter = this.adapter;
        DownloadItem videoItem = this.item;
        Intrinsics.checkNotNullParameter(videoListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(videoItem, "$item");
        if (menuItem.getItemId() == R.id.more_option_remove) {
            // Passes the captured item's id, not a position, so the removal targets this item even
            // if rows have shifted.
            videoListAdapter.removeItem(videoItem.id);
        }
        return true;
    }
}
