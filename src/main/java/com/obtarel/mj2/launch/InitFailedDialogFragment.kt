/*
 * Shows a modal message dialog saying initialization failed, with one close button, and reports
 * the close to the parent fragment manager as a fragment result. Callers show the instance from
 * generate() and register through the FragmentManager extension, which listens on the same key
 * that setResult sends.
 */
package com.obtarel.mj2.launch

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.obtarel.mj.R

class InitFailedDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext())
            .setMessage(R.string.init_failed_dialog_message)
            .setCancelable(false) // AlertDialogの外をタップしてもキャンセルさせない
            .setPositiveButton(R.string.init_failed_dialog_close_button) { di, _ ->
                di.dismiss()
                setResult()
            }
            .create()
        // DialogFragment applies its own cancelable flag to the dialog, so without this line back
        // presses could still dismiss it.
        isCancelable = false
        return dialog
    }

    private fun setResult() {
        // The bundle is empty because the listener only needs to know that the button was pressed.
        parentFragmentManager.setFragmentResult(KEY_RESULT, Bundle())
    }

    companion object {
        private const val KEY_RESULT = "init_failed_dialog_result"

        fun generate() = InitFailedDialogFragment()

        fun FragmentManager.setInitFailedDialogResultListener(
            lifecycleOwner: LifecycleOwner,
            onResult: () -> Unit
        ) {
            // Tied to lifecycleOwner, so onResult runs only while that owner is at least started
            // and the listener is removed when it is destroyed.
            setFragmentResultListener(
                KEY_RESULT,
                lifecycleOwner
            ) { _, _ -> onResult() }
        }
    }
}
