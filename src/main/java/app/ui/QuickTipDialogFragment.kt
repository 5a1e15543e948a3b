/*
 * Builds the quick-tip dialog from the qt_one layout and wires its three controls. The layout's
 * root must be a ScrollView, because the inflated view is cast to one. The don't-show-again button
 * goes to DontShowAgainClickListener together with this fragment and the dialog. The dismiss
 * button and the close icon both close the dialog through QuickTipClickListener kind 0.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.lanrimex.video.gif.twitter.save.twittermonkey.R

class QuickTipDialogFragment : DialogFragment() {
    /**
     * Assigned only inside onCreateDialog, so reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appPrefs: SharedPreferences
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        appPrefs = requireActivity().getSharedPreferences("app_meta", Context.MODE_PRIVATE)
        val dialogView: View = layoutInflater.inflate(R.layout.qt_one, null)
        val scrollView: ScrollView = dialogView as ScrollView
        val dialogBuilder = AlertDialog.Builder(requireActivity()).apply {
            setView(scrollView)
        }
        val dialog: AlertDialog = dialogBuilder.create()
        val dontShowAgain: MaterialButton = scrollView.findViewById(R.id.qt1_don_t_show_again)
        dontShowAgain.setOnClickListener(DontShowAgainClickListener(this, dialog))
        val dismiss: MaterialButton = scrollView.findViewById(R.id.qt1_dismiss)
        dismiss.setOnClickListener(QuickTipClickListener(0, dialog))
        val qt1_dialog_close: ImageView = scrollView.findViewById(R.id.qt1_dialog_close)
        qt1_dialog_close.setOnClickListener(QuickTipClickListener(0, dialog))
        return dialog
    }
    companion object {
        const val NO_FLAGS: Int = 0
        const val SHOW_KEY = "show_quick_tip"
    }
}
