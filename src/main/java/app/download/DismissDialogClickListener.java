package app.download;

import android.content.DialogInterface;

import jc.h_2;

/**
 * Closes the dialog for any button; which is ignored.
 */
public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public DismissDialogClickListener() {
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        h_2.c(dialogInterface);
        dialogInterface.dismiss();
    }
}
