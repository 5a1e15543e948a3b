/*
 * Forwards a tap on a GIF variant chip to the adapter's download listener with the variant's URL,
 * its parent item and the variant itself.
 */
package app.ui.download;

import android.view.View;

import app.download.DownloadListener;
import app.model.DownloadItem;
import app.model.DownloadItem2;

public final class GifVariantClickListener implements View.OnClickListener {
    public final DownloadItem2 variant;
    public final DownloadMediaAdapter adapter;
    public final DownloadItem item;

    public GifVariantClickListener(DownloadItem2 variant, DownloadMediaAdapter adapter, DownloadItem item) {
        this.variant = variant;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        DownloadItem2 variant = this.variant;
        DownloadMediaAdapter adapter = this.adapter;
        DownloadItem item = this.item;
        final String downloadURL = variant.getUrl();
        // Read from the adapter at tap time rather than at construction, so a listener assigned
        // after binding still receives the tap.
        DownloadListener downloadListener = adapter.downloadItemClickListener;
        downloadListener.onResult(downloadURL, item, variant);
    }
}
