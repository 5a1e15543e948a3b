/*
 * When the attached dialog is dismissed, reads the activity's completedAppUpdateInfo. Only when
 * updateAvailability() is 3 and installStatus() is 11 does it make the install layout visible and
 * set the install button to an UpdateLaterClickListener with the same activity and manager. Any
 * other combination leaves the UI untouched.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

import app.util.AppUpdateInfo;
import app.util.AppUpdateManager;
import com.lanrimex.video.gif.twitter.save.twittermonkey.MainActivity;

import app.databinding.ActivityMainBinding;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MainActivity mainActivity = this.activity;
        AppUpdateManager appUpdateManager = this.appUpdateManager;
        AppUpdateInfo appUpdateInfo = mainActivity.completedAppUpdateInfo;
        // completedAppUpdateInfo must be set before the dismissal, or this throws
        // UninitializedPropertyAccessException.
        if (appUpdateInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("completedAppUpdateInfo");
            throw null;
        } else if (appUpdateInfo.updateAvailability() == 3 && appUpdateInfo.installStatus() == 11) {
            ActivityMainBinding binding = mainActivity.binding;
            Intrinsics.checkNotNull(binding);
            // A layout left INVISIBLE is not changed; only GONE becomes VISIBLE.
            if (binding.installLayout.getVisibility() == View.GONE) {
                ActivityMainBinding binding2 = mainActivity.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.installLayout.setVisibility(View.VISIBLE);
            }
            ActivityMainBinding binding3 = mainActivity.binding;
            Intrinsics.checkNotNull(binding3);
            // The listener is replaced on every dismissal that meets the condition.
            binding3.installButton.setOnClickListener(new UpdateLaterClickListener(mainActivity, appUpdateManager));
        }
    }

    public final AppUpdateManager appUpdateManager;

    public UpdateDismissListener(MainActivity mainActivity, AppUpdateManager appUpdateManager2) {
        super();
        this.activity = mainActivity;
        this.appUpdateManager = appUpdateManager2;
    }
}
