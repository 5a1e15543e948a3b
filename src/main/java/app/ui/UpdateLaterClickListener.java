/*
 * On a click, sets the activity's install layout to GONE and then calls completeUpdate on the
 * manager given at construction. The binding is read at click time, and checkNotNull throws
 * NullPointerException when it is null.
 */
package app.ui;

import android.view.View;

import app.util.AppUpdateManager;
import com.lanrimex.video.gif.twitter.save.twittermonkey.MainActivity;

import app.databinding.ActivityMainBinding;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateLaterClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AppUpdateManager appUpdateManager;

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        AppUpdateManager appUpdateManager2 = this.appUpdateManager;
        ActivityMainBinding binding = mainActivity.binding;
        Intrinsics.checkNotNull(binding);
        // Hidden before completeUpdate runs, so the layout is gone even if that call throws.
        binding.installLayout.setVisibility(View.GONE);
        appUpdateManager2.completeUpdate();
    }


    public UpdateLaterClickListener(MainActivity mainActivity, AppUpdateManager appUpdateManager2) {
        super();
        this.activity = mainActivity;
        this.appUpdateManager = appUpdateManager2;
    }
}
