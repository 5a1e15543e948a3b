/*
 * Refresh-icon handler for a row whose file has gone missing; it restarts the download when
 * storage access is available. With permission, it hides the icon and calls the owner's
 * startDownload. Without it, it shows a toast, stores a RetryDownloadAction holding the same
 * arguments in the owner's actionCallback, and passes both storage permission names to
 * permissionLauncher.a.
 */
package app.download;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.lanrimex.video.gif.twitter.save.twittermonkey.Application;

import kotlin.jvm.internal.Intrinsics;
import app.model.DownloadItem;
import app.model.DownloadItem2;
import app.util.AppUtils;

public final class StoragePermissionClickListener implements View.OnClickListener {
    public final MainFragment owner;
    public final Context context;
    public final ImageView refreshImage;
    public final DownloadItem2 variant;
    public final LinearLayout liContainer;
    public final Application app;
    public final String originalUrl;
    public final DownloadItem item;
    public final AlertDialog loadingDialog;
    public StoragePermissionClickListener(AlertDialog loadingDialog, Context context, ImageView refreshImage, LinearLayout liContainer, Application app, MainFragment owner, DownloadItem item, DownloadItem2 variant, String originalUrl) {
        this.owner = owner;
        this.context = context;
        this.refreshImage = refreshImage;
        this.variant = variant;
        this.liContainer = liContainer;
        this.app = app;
        this.originalUrl = originalUrl;
        this.item = item;
        this.loadingDialog = loadingDialog;
    }
    @Override
    public final void onClick(View it) {
        MainFragment this$0 = this.owner;
        Context context = this.context;
        ImageView refreshImage = this.refreshImage;
        DownloadItem2 variant = this.variant;
        LinearLayout liContainer = this.liContainer;
        Application app = this.app;
        String originalUrl = this.originalUrl;
        DownloadItem item = this.item;
        AlertDialog loadingDialog = this.loadingDialog;
        int requestCode = MainFragment.REQUEST_CODE;
        // Every captured value except refreshImage is checked, and a null one throws before any
        // permission test.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(variant, "$variant");
        Intrinsics.checkNotNullParameter(liContainer, "$li");
        Intrinsics.checkNotNullParameter(app, "$app");
        Intrinsics.checkNotNullParameter(originalUrl, "$originalUrl");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(loadingDialog, "$loadingDialog");
        boolean hasPermission;
        // Storage permissions are only requested below Android 11
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            hasPermission = true;
        } else {
            // Both read and write must be granted (0 is PackageManager.PERMISSION_GRANTED); a
            // single grant alone still counts as missing.
            int writeResult = ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
            int readResult = ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE");
            hasPermission = writeResult == 0 && readResult == 0;
        }
        if (hasPermission) {
            // Hiding the icon first keeps it from taking another tap while the download restarts.
            refreshImage.setVisibility(View.GONE);
            this$0.startDownload(context, variant, liContainer, true, app, originalUrl, item, loadingDialog);
            return;
        }
        AppUtils.showToast(context, "Storage Permission Needed...");
        // actionCallback is set before permissionLauncher.a is called, and each tap without
        // permission overwrites it with a new RetryDownloadAction.
        this$0.actionCallback = new RetryDownloadAction(loadingDialog, context, refreshImage, liContainer, app, this$0, item, variant, originalUrl);
        // 30 is Build.VERSION_CODES.R, the value tested above. hasPermission is only false below
        // it, so this test holds on every tap that reaches here.
        if (Build.VERSION.SDK_INT < 30) {
            this$0.permissionLauncher.a(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
        }
    }

}
