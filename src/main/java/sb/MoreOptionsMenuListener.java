/*
 * Handles the delete and share entries of a downloaded item's options menu. On Android 11 (R) and
 * later, delete goes through the item's content URI. Before R, delete needs storage permission: if
 * it is missing, a DeletePermissionCallback is registered on the fragment and access is requested.
 * If permission is granted, the file is deleted directly and rescanned. Share scans the file and
 * hands the resulting URI to VideoShareListener. The captured adapter, position, item and file are
 * read at click time.
 */
package sb;

import android.content.ContentResolver;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.lanrimex.video.gif.twitter.save.twittermonkey.R;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import app.alldownloads.AllDownloadsFragment;

import model.DownloadItem;

import app.util.AppUtils;

public final class MoreOptionsMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final VideoListAdapter adapter;
    public final int position;
    public final DownloadItem item;

    public final File file;

    public MoreOptionsMenuListener(VideoListAdapter videoListAdapter, int i, DownloadItem videoItem, File file) {
        this.adapter = videoListAdapter;
        this.position = i;
        this.item = videoItem;
        this.file = file;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        VideoListAdapter videoListAdapter = this.adapter;
        int i = this.position;
        DownloadItem videoItem = this.item;
        File file = this.file;
        Intrinsics.checkNotNullParameter(videoListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(videoItem, "$item");
        Intrinsics.checkNotNullParameter(file, "$file");
        int itemId = menuItem.getItemId();
        if (itemId == R.id.more_option_delete) {
            // From R on, no permission check is made, because deletion goes through the content
            // resolver rather than the file path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (file.exists()) {
                    String str = videoItem.contentUri;
                    // A null content URI skips the resolver calls, but the item is still removed
                    // from the list below.
                    if (str != null) {
                        ContentResolver contentResolver = videoListAdapter.context.getContentResolver();
                        Uri parse = Uri.parse(str);
                        contentResolver.delete(parse, null, null);
                        ContentResolver contentResolver2 = videoListAdapter.context.getContentResolver();
                        Uri parse2 = Uri.parse(str);
                        // Notifies observers of that URI that its content has changed after the
                        // delete.
                        contentResolver2.notifyChange(parse2, null);
                    }
                    videoListAdapter.removeItem(videoItem.id);
                    return true;
                }
            } else if (!videoListAdapter.fragment.hasStoragePermission(videoListAdapter.context)) {
                AppUtils.showToast(videoListAdapter.context, "Storage Permission Needed...");
                AllDownloadsFragment allDownloadsFragment = videoListAdapter.fragment;
                VideoListAdapter.DeletePermissionCallback deletePermissionCallback = new VideoListAdapter.DeletePermissionCallback(videoListAdapter, file, videoItem);
                allDownloadsFragment.permissionCallback = deletePermissionCallback;
                videoListAdapter.fragment.requestAllFilesAccess();
                return true;
            } else if (file.exists()) {
                file.delete();
                // The scan of the now-missing path lets the media store update its entry for that
                // file, and no completion callback is used.
                MediaScannerConnection.scanFile(videoListAdapter.context, new String[]{file.getAbsolutePath()}, null, null);
                videoListAdapter.removeItem(videoItem.id);
                return true;
            }
            // Reached only when the item's file no longer exists. Nothing is deleted and
            // the row at the position is rebound.
            videoListAdapter.notifyItemChanged(i);
        } else if (itemId == R.id.more_option_share) {
            // Share first scans the file, so the listener receives a content Uri from the scan
            // result, plus the row position used to look up the item.
            MediaScannerConnection.scanFile(videoListAdapter.context, new String[]{file.getAbsolutePath()}, null, new VideoShareListener(videoListAdapter, i));
        }
        // Returns true for every menu id, so every click counts as handled, including ids this
        // handler ignores.
        return true;
    }
}
