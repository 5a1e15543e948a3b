/*
 * On a click, hides the update layout and calls the activity's startUpdate with its
 * appUpdateManager and true.
 */
package app.ui;

import android.view.View;

import app.util.AppUpdateManager;
import com.lanrimex.video.gif.twitter.save.twittermonkey.MainActivity;

import app.databinding.ActivityMainBinding;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateNowClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        ActivityMainBinding binding = mainActivity.binding;
        Intrinsics.checkNotNull(binding);
        binding.updateLayout.setVisibility(View.GONE);
        // The manager is read from the activity at click time, not captured at construction; if it
        // is still unset, UninitializedPropertyAccessException is thrown after the layout is
        // already hidden.
        AppUpdateManager appUpdateManager = mainActivity.appUpdateManager;
        if (appUpdateManager != null) {
            mainActivity.startUpdate(appUpdateManager, true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
            throw null;
        }
    }

    public final MainActivity activity;

    public UpdateNowClickListener(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }
}
