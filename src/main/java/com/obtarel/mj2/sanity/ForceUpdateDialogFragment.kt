package com.obtarel.mj2.sanity

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.obtarel.mj.R

/**
 * Fragment version of Force Update dialog.
 * Usage,
 * ```
 * class SomeActivity : AppCompatActivity {
 *   fun onCreate() {
 *      supportFragmentManager.setForceUpdateDialogResultListener(this) {
 *          // On confirmation
 *      }
 *   }
 *
 *   fun showForceUpdate() {
 *       ForceUpdateDialogFragment.generate().show(supportFragmentManager, null)
 *   }
 * }
 * ```
 */
class ForceUpdateDialogFragment : DialogFragment() {

    companion object {

        /**
         * Generates a new instance of this Dialog
         */
        fun generate(): ForceUpdateDialogFragment = ForceUpdateDialogFragment()

        private const val KEY_RESULT = "force_update_dialog_result"

        /**
         * This listener is called when user presses on the action button. This cannot be cancelled.
         */
        fun FragmentManager.setForceUpdateDialogResultListener(
            lifecycleOwner: LifecycleOwner,
            onResult: () -> Unit,
        ) {
            // The listener is only delivered while the owner is at least started, and a later
            // registration for the same key replaces this one.
            setFragmentResultListener(
                KEY_RESULT,
                lifecycleOwner
            ) { _, _ -> onResult() }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Setting this here, rather than on the dialog, blocks both the back press and outside
        // touches, so the positive button is the only way out.
        isCancelable = false

        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.update_required)
            .setPositiveButton(
                R.string.open_play_store
            ) { dialogInterface: DialogInterface, _ ->
                dialogInterface.dismiss()
                // The dialog is dismissed before the result is posted, so the listener always runs
                // with the dialog closed.
                setResult()
            }
            .create()
    }

    private fun setResult() {
        // The result carries an empty Bundle because listeners only need the key to fire.
        parentFragmentManager.setFragmentResult(KEY_RESULT, Bundle())
    }
}
