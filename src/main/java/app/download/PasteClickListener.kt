/*
 * On click, copies the text of the clipboard's first item into the fragment's link field and moves
 * the cursor to the start; when there is no primary clip, the field is left unchanged.
 */
package app.download

import android.content.ClipboardManager
import android.content.Context
import android.view.View

class PasteClickListener(private val fragment: MainFragment) : View.OnClickListener {

    override fun onClick(v: View?) {

        val clipboard = fragment.hostContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        if (clipboard.hasPrimaryClip()) {
            clipboard.primaryClip!!.getItemAt(0).also {
                fragment.linkInput.setText(it.text)
                fragment.linkInput.setSelection(0)
            }

        }

    }

}
