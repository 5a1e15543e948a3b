package app.ui

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * Closes the quick tip and records in app_meta that it is not to be shown again.
 */
class DontShowAgainClickListener(private val fragment: QuickTipDialogFragment, private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.appPrefs.edit().putBoolean(QuickTipDialogFragment.SHOW_KEY, false).apply()
        dialog.dismiss()
    }
}
