/*
 * Scan-complete listener that shares a scanned media file. When MediaScannerConnection finishes,
 * it builds a SEND intent carrying the scanned Uri and opens a chooser from the adapter's context.
 */
package sb;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import model.DownloadItem;

public final class VideoShareListener implements MediaScannerConnection.OnScanCompletedListener {
    public final VideoListAdapter adapter;
    public final int position;

    public VideoShareListener(VideoListAdapter videoListAdapter, int i) {
        this.adapter = videoListAdapter;
        this.position = i;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        VideoListAdapter videoListAdapter = this.adapter;
        int i = this.position;
        Intrinsics.checkNotNullParameter(videoListAdapter, "this$0");
        Intent intent = new Intent("android.intent.action.SEND");
        // The item is read at the position captured when the menu was built, from the adapter's
        // current list.
        DownloadItem item = videoListAdapter.items.get(i);
        Intrinsics.areEqual(item.mediaType, "video");
        intent.setType("video/*");
        // The stream Uri comes from the scan result, and a failed scan gives a null Uri.
        intent.putExtra("android.intent.extra.STREAM", uri);
        // The chooser is started from the adapter's context with the title "Share via...".
        videoListAdapter.context.startActivity(Intent.createChooser(intent, "Share via..."));
    }
}
