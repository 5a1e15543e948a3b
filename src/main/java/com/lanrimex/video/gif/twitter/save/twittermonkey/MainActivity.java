/*
 * Builds the home screen from a view binding, puts the home fragment and the all-downloads
 * fragment into their frames, shows the quick tip dialog while a stored flag allows it, then asks
 * the update manager for update info. The info returned by checkForUpdate is kept in
 * completedAppUpdateInfo, and startUpdate hands it to the update flow later. The update button
 * listener, the install dialog's buttons and its dismiss listener all receive this activity or the
 * manager. startUpdate registers updateStateListener when asked to listen, and onDestroy
 * unregisters it from the manager created in onCreate.
 */
package com.lanrimex.video.gif.twitter.save.twittermonkey;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.alldownloads.AllDownloadsFragment;
import app.databinding.ActivityMainBinding;
import app.download.MainFragment;
import app.ui.DismissDialogClickListener;
import app.ui.QuickTipDialogFragment;
import app.ui.RetryUpdateDialogListener;
import app.ui.UpdateDismissListener;
import app.ui.UpdateNowClickListener;
import app.ui.UpdateStateListener;
import app.util.AppUpdateInfo;
import app.util.AppUpdateManager;
import androidx.appcompat.app.AppCompatActivity;
import ui.DownloadsListener;

/**
 * The home screen above the all-downloads screen, with the in-app update layouts on top.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Request code passed with the update flow, so the flow's result can be matched to this
     * request.
     */
    public static final int UPDATE_REQUEST_CODE = 530;
    public ActivityMainBinding binding;
    public DownloadsListener allDownloadsListener;
    public AppUpdateManager appUpdateManager;
    /**
     * Set by each successful check before it branches; until a check has succeeded it is still
     * null, and startUpdate passes it on as it is.
     */
    public AppUpdateInfo completedAppUpdateInfo;
    /**
     * One instance for the activity's life, so the listener startUpdate registers is the same
     * object onDestroy unregisters.
     */
    public final UpdateStateListener updateStateListener = new UpdateStateListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        addFragment(R.id.main_home_frame, new MainFragment());
        addFragment(R.id.main_all_downloads_frame, new AllDownloadsFragment());
        // A missing value counts as true, so the tip shows until something stores false under
        // SHOW_KEY in "app_meta".
        if (getSharedPreferences("app_meta", Context.MODE_PRIVATE).getBoolean(QuickTipDialogFragment.SHOW_KEY, true)) {
            new QuickTipDialogFragment().show(this);
        }
        // Kept in a field so that onDestroy unregisters from the same manager the update calls
        // used.
        appUpdateManager = AppUpdateManager.create(this);
        // False: an update found here is offered through the update layout instead of starting at
        // once.
        checkForUpdate(appUpdateManager, false);
    }

    /**
     * Offers an available update through the update layout; with startNow it starts the update at
     * once. An update that was already downloaded brings up the install dialog.
     */
    public void checkForUpdate(AppUpdateManager manager, boolean startNow) {
        // The lookup is asynchronous and only a success listener is attached, so a failed lookup
        // leaves the screen unchanged.
        manager.getAppUpdateInfo().addOnSuccessListener(info -> {
            completedAppUpdateInfo = info;
            if (info.updateAvailability() == 2) {
                if (startNow) {
                    // Listening is on here, so the state listener is registered before the flow
                    // starts.
                    startUpdate(manager, true);
                } else {
                    binding.updateLayout.setVisibility(View.VISIBLE);
                    binding.updateButton.setOnClickListener(new UpdateNowClickListener(this));
                }
            } else if (info.updateAvailability() == 3 && info.installStatus() == 11) {
                // Reached only for availability 3 combined with install status 11; any other pair
                // shows nothing.
                createUpdateDialog(manager).show();
            }
        });
    }

    /** Starts the update of the type remote config chose; with listen its progress is mirrored. */
    public void startUpdate(AppUpdateManager manager, boolean listen) {
        if (listen) {
            manager.registerListener(updateStateListener);
        }
        // The update type is read from the Application at call time, not fixed when the activity
        // starts.
        manager.startUpdateFlowForResult(completedAppUpdateInfo, ((Application) getApplication()).updateType, this, UPDATE_REQUEST_CODE);
    }

    public AlertDialog createUpdateDialog(AppUpdateManager manager) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage("An update has just been downloaded.")
                .setPositiveButton("Install", new DismissDialogClickListener(manager))
                .setNegativeButton("Later", new RetryUpdateDialogListener(this, manager))
                .create();
        // Set on the dialog itself, so it runs however the dialog closes: Install, Later, or back.
        dialog.setOnDismissListener(new UpdateDismissListener(this, manager));
        return dialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the manager from onCreate; onDestroy relies on onCreate having set it.
        appUpdateManager.unregisterListener(updateStateListener);
    }
}
