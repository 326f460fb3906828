/*
 * Binds a row of one or two manga cards, the same way as the three-card row but without a third
 * slot: the first slot has no empty case, and a null second manga shows a placeholder and stops
 * that slot taking clicks. Clicks pass the manga id to onItemClick.
 */
package com.obtarel.mj2.home.updated

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.mj.databinding.UpdatedListTwoCardBinding

/**
 * 表示アイテムViewHolder。
 */
class UpdatedListTwoViewHolder(
    val binding: UpdatedListTwoCardBinding,
    val onItemClick: (mangaId: Long) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(twoRow: TwoRow) {

        // 1つ目
        binding.layoutFirst.setOnClickListener { onItemClick(twoRow.updatedMangaFirst.id) }
        binding.first.loadImage(twoRow.updatedMangaFirst.gridImageUrl)
        binding.first.setLeftLabel(twoRow.updatedMangaFirst.labelLeft)
        binding.first.setRightLabel(twoRow.updatedMangaFirst.labelRight)

        // 2つ目
        if (twoRow.updatedMangaSecond == null) {
            // Both branches set clickability and both visibilities, as a recycled holder keeps the
            // previous row's state.
            binding.layoutSecond.isClickable = false
            binding.placeholderSecond.visibility = View.VISIBLE
            binding.constraintLayoutSecond.visibility =View.GONE
        } else {
            // setOnClickListener turns clicking back on after an earlier bind with an empty slot
            // turned it off.
            binding.layoutSecond.setOnClickListener { onItemClick(twoRow.updatedMangaSecond.id) }
            binding.placeholderSecond.visibility = View.GONE
            binding.constraintLayoutSecond.visibility =View.VISIBLE
            binding.second.loadImage(twoRow.updatedMangaSecond.gridImageUrl)
            binding.second.setLeftLabel(twoRow.updatedMangaSecond.labelLeft)
            binding.second.setRightLabel(twoRow.updatedMangaSecond.labelRight)
        }
    }
}
