/*
 * Dismisses the dialog before touching the activity's binding, which it reads fresh at each step;
 * a null binding makes checkNotNull throw NullPointerException.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

import app.util.AppUpdateManager;
import com.lanrimex.video.gif.twitter.save.twittermonkey.MainActivity;

import app.databinding.ActivityMainBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * On any dialog button, shows the install layout and wires its button to
 * UpdateLaterClickListener with the same manager.
 */
public final class RetryUpdateDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final AppUpdateManager appUpdateManager;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity mainActivity = this.activity;
        AppUpdateManager appUpdateManager2 = this.appUpdateManager;
        dialogInterface.dismiss();
        ActivityMainBinding binding = mainActivity.binding;
        Intrinsics.checkNotNull(binding);
        // Only a GONE layout is made visible; one set to INVISIBLE stays hidden.
        if (binding.installLayout.getVisibility() == View.GONE) {
            ActivityMainBinding binding2 = mainActivity.binding;
            Intrinsics.checkNotNull(binding2);
            binding2.installLayout.setVisibility(View.VISIBLE);
        }
        ActivityMainBinding binding3 = mainActivity.binding;
        Intrinsics.checkNotNull(binding3);
        // Each click builds a new listener with the same activity and manager, replacing whatever
        // the install button had before.
        binding3.installButton.setOnClickListener(new UpdateLaterClickListener(mainActivity, appUpdateManager2));
    }


    public RetryUpdateDialogListener(MainActivity mainActivity, AppUpdateManager appUpdateManager2) {
        super();
        this.activity = mainActivity;
        this.appUpdateManager = appUpdateManager2;
    }
}
