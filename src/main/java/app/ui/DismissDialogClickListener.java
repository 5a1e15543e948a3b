/*
 * On any button of the dialog it is attached to, dismisses that dialog and then calls
 * completeUpdate on the manager given at construction.
 */
package app.ui;

import android.content.DialogInterface;

import app.util.AppUpdateManager;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AppUpdateManager appUpdateManager = this.appUpdateManager;
        dialogInterface.dismiss();
        appUpdateManager.completeUpdate();
    }

    public final AppUpdateManager appUpdateManager;

    public DismissDialogClickListener(AppUpdateManager appUpdateManager2) {
        super();
        this.appUpdateManager = appUpdateManager2;
    }
}
