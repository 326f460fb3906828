/*
 * Shows an alert about the device time that the user cannot cancel. Pressing OK dismisses it and
 * posts an empty result under a private key to the parent fragment manager. A host reacts by
 * calling setTimeCheatDialogResultListener on that same manager.
 */
package com.obtarel.mj2.sanity

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.obtarel.mj.R

class TimeCheatDialogFragment : DialogFragment() {

    companion object {
        private const val KEY_RESULT = "time_cheat_dialog_result"

        fun generate(): TimeCheatDialogFragment {
            return TimeCheatDialogFragment().apply {
            }
        }

        /**
         * The key and bundle are ignored, and registering again for this key replaces the earlier
         * listener.
         */
        fun FragmentManager.setTimeCheatDialogResultListener(
            lifecycleOwner: LifecycleOwner,
            onResult: () -> Unit
        ) = setFragmentResultListener(
            KEY_RESULT,
            lifecycleOwner
        ) { _, _ ->
            onResult()
        }
    }

    private fun setResult() {
        parentFragmentManager.setFragmentResult(
            KEY_RESULT,
            Bundle()
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Back presses and outside taps cannot dismiss the dialog, so OK is the only path that
        // sends the result.
        isCancelable = false

        return AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.invalid_time_message))
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                setResult()
            }
            .create()
    }
}
