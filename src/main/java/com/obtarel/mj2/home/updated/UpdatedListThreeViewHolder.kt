/*
 * Binds a row of up to three manga cards. The first slot has no empty case, while the second and
 * third may be null; an empty slot shows a placeholder instead of the card and stops taking
 * clicks. Clicking a filled slot passes that manga's id to onItemClick.
 */
package com.obtarel.mj2.home.updated

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.mj.databinding.UpdatedListThreeCardBinding

/**
 * 表示アイテムViewHolder。
 */
class UpdatedListThreeViewHolder(
    val binding: UpdatedListThreeCardBinding,
    val onItemClick: (mangaId: Long) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(threeRow: ThreeRow) {

        // 1つ目
        binding.layoutFirst.setOnClickListener { onItemClick(threeRow.updatedMangaFirst.id) }
        // Each binding.first read builds a new GridManga over the same views, so these three calls
        // go to separate wrapper objects.
        binding.first.loadImage(threeRow.updatedMangaFirst.gridImageUrl)
        binding.first.setLeftLabel(threeRow.updatedMangaFirst.labelLeft)
        binding.first.setRightLabel(threeRow.updatedMangaFirst.labelRight)

        // 2つ目
        if (threeRow.updatedMangaSecond == null) {
            // Both branches set clickability and both visibilities because a recycled holder keeps
            // whatever the previous row left; otherwise it could still show an earlier row's card.
            binding.layoutSecond.isClickable = false
            binding.placeholderSecond.visibility = View.VISIBLE
            binding.constraintLayoutSecond.visibility =View.GONE
        } else {
            // setOnClickListener also makes the view clickable again, undoing an isClickable =
            // false left by an earlier bind with an empty slot.
            binding.layoutSecond.setOnClickListener { onItemClick(threeRow.updatedMangaSecond.id) }
            binding.placeholderSecond.visibility = View.GONE
            binding.constraintLayoutSecond.visibility =View.VISIBLE
            binding.second.loadImage(threeRow.updatedMangaSecond.gridImageUrl)
            binding.second.setLeftLabel(threeRow.updatedMangaSecond.labelLeft)
            binding.second.setRightLabel(threeRow.updatedMangaSecond.labelRight)
        }

        // 3つ目
        if (threeRow.updatedMangaThird == null) {
            // Same as the second slot, except that leftLabelThird is also hidden here and shown
            // again in the filled branch.
            binding.layoutThird.isClickable = false
            binding.placeholderThird.visibility = View.VISIBLE
            binding.constraintLayoutThird.visibility =View.GONE
            binding.leftLabelThird.visibility =View.GONE
        } else {
            binding.layoutThird.setOnClickListener { onItemClick(threeRow.updatedMangaThird.id) }
            binding.placeholderThird.visibility = View.GONE
            binding.constraintLayoutThird.visibility =View.VISIBLE
            binding.leftLabelThird.visibility =View.VISIBLE
            binding.third.loadImage(threeRow.updatedMangaThird.gridImageUrl)
            binding.third.setLeftLabel(threeRow.updatedMangaThird.labelLeft)
            binding.third.setRightLabel(threeRow.updatedMangaThird.labelRight)
        }
    }
}
