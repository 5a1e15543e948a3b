/*
 * Keeps MainActivity's update UI in step with install-state callbacks, switching on the status
 * number each InstallState reports. Three layouts (update, progress, install), a progress bar and
 * its percentage text are the state it changes, all read through the activity's binding. Statuses
 * 1 and 2 show the progress layout only once a download size is known, and 2 also shows the
 * percentage; 3 to 6 and 11 hide the progress layout and reset the bar to 0. Statuses 5 and 6 may
 * bring back the update layout with a fresh button listener, 11 shows the activity's update
 * dialog, and unlisted statuses are ignored.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import app.util.AppUpdateInfo;
import app.util.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.listener.StateUpdatedListener;
import com.lanrimex.video.gif.twitter.save.twittermonkey.MainActivity;

import app.databinding.ActivityMainBinding;
import app.listeners.IndexedClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateStateListener implements StateUpdatedListener<InstallState> {
    @Override
    public final void onStateUpdate(InstallState installState) {
        // Every binding read below goes through checkNotNull, so a callback that arrives while the
        // activity's binding is null throws NullPointerException.
        MainActivity mainActivity = this.activity;
        // Read once up front, but only statuses 1 and 2 use it.
        long totalBytes = installState.totalBytesToDownload();
        // Every case returns, so no status falls through into the next.
        switch (installState.installStatus()) {
            // Status 0 only shows a toast and changes no layout.
            case 0:
                Toast.makeText(mainActivity, "unknown", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                // With a zero or unknown size nothing changes, so the layouts stay as they were
                // until a later callback reports a size.
                if (totalBytes > 0) {
                    ActivityMainBinding binding = mainActivity.binding;
                    Intrinsics.checkNotNull(binding);
                    // 0 is View.VISIBLE; these checks hide only a visible layout, so an INVISIBLE
                    // one is left as it is.
                    if (binding.updateLayout.getVisibility() == 0) {
                        ActivityMainBinding binding2 = mainActivity.binding;
                        Intrinsics.checkNotNull(binding2);
                        binding2.updateLayout.setVisibility(View.GONE);
                    }
                    ActivityMainBinding binding3 = mainActivity.binding;
                    Intrinsics.checkNotNull(binding3);
                    // Only a GONE progress layout is shown; an INVISIBLE one is left alone.
                    if (binding3.progressLayout.getVisibility() == View.GONE) {
                        ActivityMainBinding binding4 = mainActivity.binding;
                        Intrinsics.checkNotNull(binding4);
                        binding4.progressLayout.setVisibility(View.VISIBLE);
                    }

                    ActivityMainBinding binding5 = mainActivity.binding;
                    Intrinsics.checkNotNull(binding5);
                    // The install layout is hidden so it does not stay visible alongside the
                    // progress layout.
                    if (binding5.installLayout.getVisibility() == 0) {
                        ActivityMainBinding binding6 = mainActivity.binding;
                        Intrinsics.checkNotNull(binding6);
                        binding6.installLayout.setVisibility(View.GONE);
                    }
                    ActivityMainBinding binding53 = mainActivity.binding;
                    Intrinsics.checkNotNull(binding53);
                    // The bar and text start from 0 for a fresh download.
                    binding53.progressBar.setProgress(0);
                    ActivityMainBinding binding54 = mainActivity.binding;
                    Intrinsics.checkNotNull(binding54);
                    binding54.progressText.setText("0%");
                    return;
                }
                return;
            case 2:
                // Same layout switch as status 1; the size check also keeps the division below
                // from dividing by zero.
                if (totalBytes > 0) {
                    ActivityMainBinding binding7 = mainActivity.binding;
                    Intrinsics.checkNotNull(binding7);
                    if (binding7.updateLayout.getVisibility() == 0) {
                        ActivityMainBinding binding8 = mainActivity.binding;
                        Intrinsics.checkNotNull(binding8);
                        binding8.updateLayout.setVisibility(View.GONE);
                    }
                    ActivityMainBinding binding9 = mainActivity.binding;
                    Intrinsics.checkNotNull(binding9);
                    if (binding9.progressLayout.getVisibility() == View.GONE) {
                        ActivityMainBinding binding10 = mainActivity.binding;
                        Intrinsics.checkNotNull(binding10);
                        binding10.progressLayout.setVisibility(View.VISIBLE);
                    }
                    ActivityMainBinding binding11 = mainActivity.binding;
                    Intrinsics.checkNotNull(binding11);
                    if (binding11.installLayout.getVisibility() == 0) {
                        ActivityMainBinding binding12 = mainActivity.binding;
                        Intrinsics.checkNotNull(binding12);
                        binding12.installLayout.setVisibility(View.GONE);
                    }

                    long bytesDownloaded = installState.bytesDownloaded();
                    // The product is a long and the division truncates: 3,456,789 of 10,000,000
                    // bytes gives 345,678,900 / 10,000,000 = 34, not 35. The int stays within 0 to
                    // 100 while bytesDownloaded does not exceed totalBytes.
                    int percent = (int) ((bytesDownloaded * 100) / totalBytes);

                    ActivityMainBinding binding13 = mainActivity.binding;
                    Intrinsics.checkNotNull(binding13);
                    binding13.progressBar.setProgress(percent);
                    ActivityMainBinding binding14 = mainActivity.binding;
                    Intrinsics.checkNotNull(binding14);
                    // The text matches the bar value, e.g. "34%".
                    binding14.progressText.setText(percent + "%");
                    return;
                }
                return;
            case 3:
                // Status 3 hides the install and progress layouts and resets the bar, but leaves
                // the update layout as it was.
                ActivityMainBinding binding15 = mainActivity.binding;
                Intrinsics.checkNotNull(binding15);
                if (binding15.installLayout.getVisibility() == 0) {
                    ActivityMainBinding binding16 = mainActivity.binding;
                    Intrinsics.checkNotNull(binding16);
                    binding16.installLayout.setVisibility(View.GONE);
                }
                ActivityMainBinding binding17 = mainActivity.binding;
                Intrinsics.checkNotNull(binding17);
                if (binding17.progressLayout.getVisibility() == 0) {
                    ActivityMainBinding binding18 = mainActivity.binding;
                    Intrinsics.checkNotNull(binding18);
                    binding18.progressLayout.setVisibility(View.GONE);
                }
                ActivityMainBinding binding55 = mainActivity.binding;
                Intrinsics.checkNotNull(binding55);
                binding55.progressBar.setProgress(0);
                ActivityMainBinding binding56 = mainActivity.binding;
                Intrinsics.checkNotNull(binding56);
                binding56.progressText.setText("0%");
                return;
            case 4:
                // Status 4 hides all three layouts, resets the bar and then shows a toast.
                ActivityMainBinding binding19 = mainActivity.binding;
                Intrinsics.checkNotNull(binding19);
                if (binding19.updateLayout.getVisibility() == 0) {
                    ActivityMainBinding binding20 = mainActivity.binding;
                    Intrinsics.checkNotNull(binding20);
                    binding20.updateLayout.setVisibility(View.GONE);
                }
                ActivityMainBinding binding21 = mainActivity.binding;
                Intrinsics.checkNotNull(binding21);
                if (binding21.progressLayout.getVisibility() == 0) {
                    ActivityMainBinding binding22 = mainActivity.binding;
                    Intrinsics.checkNotNull(binding22);
                    binding22.progressLayout.setVisibility(View.GONE);
                }
                ActivityMainBinding binding23 = mainActivity.binding;
                Intrinsics.checkNotNull(binding23);
                binding23.progressBar.setProgress(0);
                ActivityMainBinding binding24 = mainActivity.binding;
                Intrinsics.checkNotNull(binding24);
                binding24.progressText.setText("0%");
                ActivityMainBinding binding25 = mainActivity.binding;
                Intrinsics.checkNotNull(binding25);
                if (binding25.installLayout.getVisibility() == 0) {
                    ActivityMainBinding binding26 = mainActivity.binding;
                    Intrinsics.checkNotNull(binding26);
                    binding26.installLayout.setVisibility(View.GONE);
                }
                Toast.makeText(mainActivity, "Update Installed", Toast.LENGTH_SHORT).show();
                return;
            case 5:
                // Status 5 hides the install and progress layouts and resets the bar before
                // deciding whether to offer the update again.
                ActivityMainBinding binding27 = mainActivity.binding;
                Intrinsics.checkNotNull(binding27);
                if (binding27.installLayout.getVisibility() == 0) {
                    ActivityMainBinding binding28 = mainActivity.binding;
                    Intrinsics.checkNotNull(binding28);
                    binding28.installLayout.setVisibility(View.GONE);
                }
                ActivityMainBinding binding29 = mainActivity.binding;
                Intrinsics.checkNotNull(binding29);
                if (binding29.progressLayout.getVisibility() == 0) {
                    ActivityMainBinding binding30 = mainActivity.binding;
                    Intrinsics.checkNotNull(binding30);
                    binding30.progressLayout.setVisibility(View.GONE);
                }
                ActivityMainBinding binding31 = mainActivity.binding;
                Intrinsics.checkNotNull(binding31);
                binding31.progressBar.setProgress(0);
                ActivityMainBinding binding32 = mainActivity.binding;
                Intrinsics.checkNotNull(binding32);
                binding32.progressText.setText("0%");
                // completedAppUpdateInfo must be set by now; an unset value throws
                // UninitializedPropertyAccessException after the layouts were already reset.
                AppUpdateInfo appUpdateInfo = mainActivity.completedAppUpdateInfo;
                if (appUpdateInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("completedAppUpdateInfo");
                    throw null;
                } else if (appUpdateInfo.updateAvailability() == 2) {
                    ActivityMainBinding binding33 = mainActivity.binding;
                    Intrinsics.checkNotNull(binding33);
                    // Only a GONE update layout is shown; an INVISIBLE one stays hidden even when
                    // the update is offered.
                    if (binding33.updateLayout.getVisibility() == View.GONE) {
                        ActivityMainBinding binding34 = mainActivity.binding;
                        Intrinsics.checkNotNull(binding34);
                        binding34.updateLayout.setVisibility(View.VISIBLE);
                    }
                    ActivityMainBinding binding35 = mainActivity.binding;
                    Intrinsics.checkNotNull(binding35);
                    View updateButton = binding35.updateButton;
                    // The update button gets a new listener built with 0 and the activity,
                    // replacing any earlier one.
                    ActionClickListener listener = new ActionClickListener(0, mainActivity);
                    updateButton.setOnClickListener(listener);
                    return;
                } else {
                    return;
                }
            case 6:
                // Status 6 works like status 5, except that the install layout is not touched and
                // the button listener differs.
                ActivityMainBinding binding36 = mainActivity.binding;
                Intrinsics.checkNotNull(binding36);
                if (binding36.progressLayout.getVisibility() == 0) {
                    ActivityMainBinding binding37 = mainActivity.binding;
                    Intrinsics.checkNotNull(binding37);
                    binding37.progressLayout.setVisibility(View.GONE);
                }
                ActivityMainBinding binding38 = mainActivity.binding;
                Intrinsics.checkNotNull(binding38);
                binding38.progressBar.setProgress(0);
                ActivityMainBinding binding39 = mainActivity.binding;
                Intrinsics.checkNotNull(binding39);
                binding39.progressText.setText("0%");
                AppUpdateInfo appUpdateInfo2 = mainActivity.completedAppUpdateInfo;
                // The same rule for an unset completedAppUpdateInfo applies as in status 5.
                if (appUpdateInfo2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("completedAppUpdateInfo");
                    throw null;
                } else if (appUpdateInfo2.updateAvailability() == 2) {
                    ActivityMainBinding binding40 = mainActivity.binding;
                    Intrinsics.checkNotNull(binding40);
                    if (binding40.updateLayout.getVisibility() == View.GONE) {
                        ActivityMainBinding binding41 = mainActivity.binding;
                        Intrinsics.checkNotNull(binding41);
                        binding41.updateLayout.setVisibility(View.VISIBLE);
                    }
                    ActivityMainBinding binding42 = mainActivity.binding;
                    Intrinsics.checkNotNull(binding42);
                    View updateButton2 = binding42.updateButton;
                    // Built with 1 and the activity, unlike the 0 used for status 5.
                    IndexedClickListener listener2 = new IndexedClickListener(1, mainActivity);
                    updateButton2.setOnClickListener(listener2);
                    return;
                } else {
                    return;
                }
            case 11:
                // Status 11 first sets the bar to 100, then resets it to 0 further down in this
                // same call.
                ActivityMainBinding binding43 = mainActivity.binding;
                Intrinsics.checkNotNull(binding43);
                binding43.progressBar.setProgress(100);
                ActivityMainBinding binding44 = mainActivity.binding;
                Intrinsics.checkNotNull(binding44);
                binding44.progressText.setText("$" + 100 + "%");
                ActivityMainBinding binding45 = mainActivity.binding;
                Intrinsics.checkNotNull(binding45);
                // The update, progress and install layouts are all hidden before the dialog opens.
                if (binding45.updateLayout.getVisibility() == 0) {
                    ActivityMainBinding binding46 = mainActivity.binding;
                    Intrinsics.checkNotNull(binding46);
                    binding46.updateLayout.setVisibility(View.GONE);
                }
                ActivityMainBinding binding47 = mainActivity.binding;
                Intrinsics.checkNotNull(binding47);
                if (binding47.progressLayout.getVisibility() == 0) {
                    ActivityMainBinding binding48 = mainActivity.binding;
                    Intrinsics.checkNotNull(binding48);
                    binding48.progressLayout.setVisibility(View.GONE);
                }
                ActivityMainBinding binding49 = mainActivity.binding;
                Intrinsics.checkNotNull(binding49);
                binding49.progressBar.setProgress(0);
                ActivityMainBinding binding50 = mainActivity.binding;
                Intrinsics.checkNotNull(binding50);
                binding50.progressText.setText("0%");
                ActivityMainBinding binding51 = mainActivity.binding;
                Intrinsics.checkNotNull(binding51);
                if (binding51.installLayout.getVisibility() == 0) {
                    ActivityMainBinding binding52 = mainActivity.binding;
                    Intrinsics.checkNotNull(binding52);
                    binding52.installLayout.setVisibility(View.GONE);
                }
                // The manager is read from the activity here and must be set, or
                // UninitializedPropertyAccessException is thrown after the layouts were reset.
                AppUpdateManager appUpdateManager = mainActivity.appUpdateManager;
                if (appUpdateManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                    throw null;
                }
                // A new dialog is built and shown for every status 11 callback, so repeated
                // callbacks open another dialog each time.
                mainActivity.createUpdateDialog(appUpdateManager).show();
                return;
            // Statuses not listed above are ignored.
            default:
                return;
        }
    }
    /**
     * The activity whose binding, completedAppUpdateInfo and appUpdateManager each callback reads.
     */
    public final MainActivity activity;

    public UpdateStateListener(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }
}
