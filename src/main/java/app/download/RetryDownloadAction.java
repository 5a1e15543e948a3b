/*
 * Deferred retry of a row's download. StoragePermissionClickListener builds it when storage
 * permission is missing and parks it in the owner's actionCallback. It keeps every argument
 * startDownload needs, including the loading dialog.
 */
package app.download;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanrimex.video.gif.twitter.save.twittermonkey.Application;

import app.model.DownloadItem;
import app.model.DownloadItem2;

public final class RetryDownloadAction implements ActionCallback {
    public final ImageView refreshImage;
    public final MainFragment owner;
    public final Context context;
    public final DownloadItem2 variant;
    public final LinearLayout liContainer;
    public final Application app;
    public final String originalUrl;
    public final DownloadItem item;
    public final AlertDialog loadingDialog;
    public RetryDownloadAction(AlertDialog loadingDialog, Context context, ImageView refreshImage, LinearLayout liContainer, Application app, MainFragment owner, DownloadItem item, DownloadItem2 variant, String originalUrl) {
        this.refreshImage = refreshImage;
        this.owner = owner;
        this.context = context;
        this.variant = variant;
        this.liContainer = liContainer;
        this.app = app;
        this.originalUrl = originalUrl;
        this.item = item;
        this.loadingDialog = loadingDialog;
    }
    @Override
    public final void execute() {
        // The refresh icon is hidden first, so as a GONE view it gets no further taps while the
        // restarted download runs. The literal true matches the other two retry paths in this
        // package.
        this.refreshImage.setVisibility(View.GONE);
        owner.startDownload(context, variant, liContainer, true, app, originalUrl, item, loadingDialog);
    }
}
