/*
 * Shows a maintenance alert that cannot be dismissed with Back or an outside tap, and hands the
 * user's choice back to the host through the Fragment Result API. Each button dismisses the dialog
 * and then posts a Boolean under a fixed key on the parent fragment manager. A host registers the
 * extension listener on that same manager, tied to a lifecycle owner, to receive the choice.
 */
package com.obtarel.mj2.sanity

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.obtarel.mj.R

class UnderMaintenanceDialogFragment : DialogFragment() {
    companion object {
        private const val KEY_RESULT = "under_maintenance_dialog_result"
        private const val RESULT_SHOW_DETAILS = "result_show_details"


        fun generate(): UnderMaintenanceDialogFragment = UnderMaintenanceDialogFragment()

        fun FragmentManager.setUnderMaintenanceDialogResultListener(
            lifecycleOwner: LifecycleOwner,
            onResult: (showDetails: Boolean) -> Unit
        ) {
            setFragmentResultListener(
                KEY_RESULT,
                lifecycleOwner
            ) { _, bundle ->
                val showDetails = bundle.getBoolean(RESULT_SHOW_DETAILS)
                onResult(showDetails)
            }
        }
    }

    private fun setResult(showDetails: Boolean) {
        val bundle = Bundle().apply {
            putBoolean(RESULT_SHOW_DETAILS, showDetails)
        }
        parentFragmentManager.setFragmentResult(KEY_RESULT, bundle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Because the dialog is not cancelable, one of the two buttons must be pressed to close
        // it, and each button posts a result.
        isCancelable = false

        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.under_maintenace)
            .setPositiveButton(R.string.see_details) { dialog, _ ->
                dialog.dismiss()
                setResult(showDetails = true)
            }
            .setNegativeButton(R.string.close_app) { dialog, _ ->
                dialog.dismiss()
                setResult(showDetails = false)
            }
            .create()
    }
}
