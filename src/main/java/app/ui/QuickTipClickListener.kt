/*
 * Handles quick-tip clicks: kind 0 dismisses the AlertDialog given as target, and any other kind
 * pastes the clipboard's first item into the fragment's link field.
 */
package app.ui

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.download.MainFragment

class QuickTipClickListener(private val kind: Int, private val target: Any) : View.OnClickListener{
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as AlertDialog).dismiss()
            else -> {
                val fragment = target as MainFragment
                val clipboardManager = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                if (clipboardManager.hasPrimaryClip()) {
                    val clipData = clipboardManager.primaryClip!!
                    val clipItem = clipData.getItemAt(0)
                    // Only the first clip item's text is used, and setSelection(0) then leaves the
                    // cursor at the start of the pasted link.
                    val textToPaste = clipItem.text
                    fragment.linkInput.setText(textToPaste)
                    fragment.linkInput.setSelection(0)
                }
            }
        }
    }
}
