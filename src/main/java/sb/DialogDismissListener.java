package sb;

import android.content.DialogInterface;

/**
 * Dismisses the dialog whichever button was pressed.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        jc.h_2.c(dialogInterface);
        dialogInterface.dismiss();
    }
}
