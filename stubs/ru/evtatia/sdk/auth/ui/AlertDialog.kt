// Stand-in for the sign-in SDK's alert dialog: a dialog fragment with a title and two buttons that
// reports clicks and dismissal to its listener.
package ru.evtatia.sdk.auth.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class AlertDialog : DialogFragment() {

    data class Params(val title: String, val positiveButton: String, val negativeButton: String)

    interface Listener {
        fun onDismiss()
        fun onPositiveClick()
        fun onNegativeClick()
    }

    private var listener: Listener? = null

    fun attachListener(listener: Listener) {
        this.listener = listener
    }

    fun show(manager: FragmentManager) {
        show(manager, TAG)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return android.app.AlertDialog.Builder(requireContext())
            .setTitle(args.getString(KEY_TITLE))
            .setPositiveButton(args.getString(KEY_POSITIVE)) { _, _ -> listener?.onPositiveClick() }
            .setNegativeButton(args.getString(KEY_NEGATIVE)) { _, _ -> listener?.onNegativeClick() }
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    companion object {
        private const val TAG = "ru.evtatia.sdk.auth.ui.AlertDialog"
        private const val KEY_TITLE = "title"
        private const val KEY_POSITIVE = "positiveButton"
        private const val KEY_NEGATIVE = "negativeButton"

        fun create(manager: FragmentManager, params: Params): AlertDialog =
            AlertDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_TITLE, params.title)
                    putString(KEY_POSITIVE, params.positiveButton)
                    putString(KEY_NEGATIVE, params.negativeButton)
                }
            }
    }
}
