/*
 * Dialog button handler that closes the dialog whatever button was pressed.
 */
package app.download;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public DismissDialogClickListener() {
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Throws if the dialog is null rather than ignoring the click.
        Intrinsics.checkNotNull(dialogInterface);
        dialogInterface.dismiss();
    }
}
