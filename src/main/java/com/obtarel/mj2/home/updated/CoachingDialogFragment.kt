/*
 * Shows a bottom-anchored, undimmed coaching dialog that reports back through the fragment result
 * API. Tapping the background only dismisses it. Tapping the bottom spacer first posts an empty
 * result under a private key and then dismisses. Callers listen through the FragmentManager
 * extension, so they never need to know the key.
 */
package com.obtarel.mj2.home.updated

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.obtarel.mj.R

class CoachingDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.CoachingDialogTheme)
        dialog.window?.let {
            it.setGravity(Gravity.BOTTOM)
            // The transparent window background lets only the layout's own views show over the
            // screen behind.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        dialog.setContentView(R.layout.fragment_dialog_coaching)
        // Setting dimAmount to 0 leaves the content behind the dialog at full brightness.
        dialog.window?.attributes?.dimAmount = 0f

        dialog.findViewById<View>(R.id.background).apply {
            setOnClickListener {
                dismiss()
            }
        }
        dialog.findViewById<View>(R.id.bottom_spacer).apply {
            setOnClickListener {
                setResult()
                dismiss()
            }
        }
        return dialog
    }

    private fun setResult() {
        // The Bundle is empty, so listeners learn only that the spacer was tapped.
        parentFragmentManager.setFragmentResult(KEY_RESULT, Bundle())
    }

    companion object {
        fun generate(): CoachingDialogFragment {
            return CoachingDialogFragment()
        }

        private const val KEY_RESULT = "coaching_dialog_result"

        fun FragmentManager.setCoachingDialogResultListener(
            lifecycleOwner: LifecycleOwner,
            onResult: () -> Unit,
        ) {
            // This must be registered on the same FragmentManager the dialog uses as its
            // parentFragmentManager, or the result is never delivered.
            setFragmentResultListener(KEY_RESULT, lifecycleOwner) { _, _ ->
                onResult()
            }
        }
    }
}
