/*
 * Click handler that restarts a row's download straight away. It hides the refresh icon, makes
 * sure the loading dialog is on screen, and calls the owner's startDownload with the captured
 * item, variant, URL and views. Unlike StoragePermissionClickListener, it checks no permission and
 * shows the dialog itself.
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

public final class ShowDialogAndDownloadClickListener implements View.OnClickListener {
    public final ImageView refreshImage;
    public final AlertDialog loadingDialog;
    public final MainFragment owner;
    public final Context context;
    public final DownloadItem2 variant;
    public final LinearLayout liContainer;
    public final Application app;
    public final String originalUrl;
    public final DownloadItem item;
    public ShowDialogAndDownloadClickListener(AlertDialog loadingDialog, Context context, ImageView refreshImage, LinearLayout liContainer, Application app, MainFragment owner, DownloadItem item, DownloadItem2 variant, String originalUrl) {
        this.refreshImage = refreshImage;
        this.loadingDialog = loadingDialog;
        this.owner = owner;
        this.context = context;
        this.variant = variant;
        this.liContainer = liContainer;
        this.app = app;
        this.originalUrl = originalUrl;
        this.item = item;
    }
    @Override
    public final void onClick(View it) {
        ImageView refreshImage = this.refreshImage;
        AlertDialog loadingDialog = this.loadingDialog;
        MainFragment this$0 = this.owner;
        Context context = this.context;
        DownloadItem2 variant = this.variant;
        LinearLayout liContainer = this.liContainer;
        Application app = this.app;
        String originalUrl = this.originalUrl;
        DownloadItem item = this.item;
        refreshImage.setVisibility(View.GONE);
        // The isShowing check lets repeated taps reuse the open dialog instead of calling show
        // again.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // startDownload receives the dialog shown above, and the fourth argument is the literal
        // true, as in the other retry paths.
        this$0.startDownload(context, variant, liContainer, true, app, originalUrl, item, loadingDialog);
    }
}
