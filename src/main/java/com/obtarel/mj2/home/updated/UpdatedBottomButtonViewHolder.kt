/*
 * Binds an UpdatedBottomButton row by choosing the label string from its button type and sending
 * background taps to the row's onClick.
 */
package com.obtarel.mj2.home.updated

import androidx.recyclerview.widget.RecyclerView
import com.obtarel.mj.R
import com.obtarel.mj.databinding.ListItemUpdatedBottomButtonBinding

class UpdatedBottomButtonViewHolder(val binding: ListItemUpdatedBottomButtonBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(updatedBottomButton: UpdatedBottomButton) {
        val stringRes = when (updatedBottomButton.buttonType) {
            UpdatedBottomButton.ButtonType.Oldest ->
                R.string.updated_bottom_button_oldest

            UpdatedBottomButton.ButtonType.Normal ->
                R.string.updated_bottom_button_normal
        }
        binding.buttonText.setText(stringRes)

        // The listener is replaced on every bind, so a recycled holder calls only the action of
        // the row it currently shows.
        binding.background.setOnClickListener {
            updatedBottomButton.onClick()
        }
    }
}
