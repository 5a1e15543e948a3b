/*
 * Handles a tap on a finished download row by first checking that the saved file still exists. If
 * it does, the listener opens PlayerActivity on it through the owner's playerLauncher. When the
 * owner's ad configuration allows, it also starts loading an interstitial, and
 * InterstitialLoadCallback stores the result on the owner. If the file is gone, it shows a toast,
 * re-shows the row's overlay and reveals the row's refresh icon. It wires that icon to
 * StoragePermissionClickListener so the download can be redone with the same item, variant and
 * URL.
 */
package app.download;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lanrimex.video.gif.twitter.save.twittermonkey.Application;
import com.lanrimex.video.gif.twitter.save.twittermonkey.PlayerActivity;
import com.lanrimex.video.gif.twitter.save.twittermonkey.R;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.model.DownloadItem;
import app.model.DownloadItem2;
import app.util.AppUtils;

public final class PlayVideoClickListener implements View.OnClickListener {
    public final MainFragment owner;
    public final Ref.ObjectRef<String> outputFileUri;
    public final Context context;
    public final FrameLayout alphaContainer;
    public final LinearLayout liContainer;
    public final DownloadItem2 variant;
    public final Application app;
    public final String originalUrl;
    public final DownloadItem item;
    public PlayVideoClickListener(MainFragment owner, Ref.ObjectRef<String> outputFileUri, Context context, FrameLayout alphaContainer, LinearLayout liContainer, DownloadItem2 variant, Application app, String originalUrl, DownloadItem item) {
        this.owner = owner;
        this.outputFileUri = outputFileUri;
        this.context = context;
        this.alphaContainer = alphaContainer;
        this.liContainer = liContainer;
        this.variant = variant;
        this.app = app;
        this.originalUrl = originalUrl;
        this.item = item;
    }
    @Override
    public final void onClick(View it) {
        MainFragment this$0 = this.owner;
        Ref.ObjectRef<String> outputFileUri = this.outputFileUri;
        Context context = this.context;
        View alpha_container = this.alphaContainer;
        LinearLayout li = this.liContainer;
        DownloadItem2 variant = this.variant;
        Application app = this.app;
        String originalUrl = this.originalUrl;
        DownloadItem item = this.item;
        int requestCode = MainFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(outputFileUri, "$outputFileUri");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(alpha_container, "$alpha_container");
        Intrinsics.checkNotNullParameter(li, "$li");
        Intrinsics.checkNotNullParameter(variant, "$variant");
        Intrinsics.checkNotNullParameter(app, "$app");
        Intrinsics.checkNotNullParameter(originalUrl, "$originalUrl");
        Intrinsics.checkNotNullParameter(item, "$item");
        // A new loading dialog is built on every tap, but it is only used when the file is
        // missing, where it goes to the refresh handler for the re-download.
        AlertDialog loadingDialog = this$0.createLoadingDialog();
        // The same string in outputFileUri.element serves as a file path here and is parsed as a Uri for
        // the player below.
        if (!new File(outputFileUri.element).exists()) {
            AppUtils.showToast(context, "File might be deleted, re-download it");
            // Only a GONE overlay is made visible; an INVISIBLE one is left as it is.
            if (alpha_container.getVisibility() == View.GONE) {
                alpha_container.setVisibility(View.VISIBLE);
            }
            ImageView downloading_refresh_download = (ImageView) li.findViewById(R.id.downloading_refresh_download);
            if (downloading_refresh_download.getVisibility() == View.GONE) {
                downloading_refresh_download.setVisibility(View.VISIBLE);
            }
            // Each missing-file tap sets a fresh listener on the refresh icon, replacing the
            // previous one. The early return keeps the player intent from being issued.
            downloading_refresh_download.setOnClickListener(new StoragePermissionClickListener(loadingDialog, context, downloading_refresh_download, li, app, this$0, item, variant, originalUrl));
            return;
        }
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.setData(Uri.parse(outputFileUri.element));
        // The player intent is handed to playerLauncher.a before any ad work, so it does not
        // depend on the ad checks below.
        this$0.playerLauncher.a(intent);
        // An interstitial is only requested when adType is 1 and canShowAds also returns true;
        // both come from the owner's ad configuration.
        if (this$0.getAdConfig().adType == 1 && this$0.getAdConfig().canShowAds()) {
            Context adContext = this$0.requireContext();
            AdsInitListener adsInitListener = new AdsInitListener();
            // The load below is issued straight after initialize, without waiting for the
            // AdsInitListener callback. The ad unit id comes from a string resource.
            MobileAds.initialize(adContext, adsInitListener);
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            InterstitialAd.load(this$0.requireContext(), this$0.getResources().getString(R.string.ADMOB_HOME_INTERSTITIAL_VIDEO_PLAYER), adRequest, new InterstitialLoadCallback(this$0));
        }
    }
}
