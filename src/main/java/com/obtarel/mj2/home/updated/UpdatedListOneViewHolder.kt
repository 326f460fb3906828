/*
 * Binds a row holding a single manga card: a click passes the manga's id to onItemClick, and the
 * card shows its wide image and two labels.
 */
package com.obtarel.mj2.home.updated

import androidx.recyclerview.widget.RecyclerView
import com.obtarel.mj.databinding.UpdatedListOneCardBinding

/**
 * 表示アイテムViewHolder。
 */
class UpdatedListOneViewHolder(
    val binding: UpdatedListOneCardBinding,
    val onItemClick: (mangaId: Long) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(oneRow: OneRow) {
        binding.layoutFirst.setOnClickListener { onItemClick(oneRow.updatedMangaFirst.id) }
        // cardGridImageUrl must be non-null here; !! throws NullPointerException otherwise.
        binding.first.loadImage(oneRow.updatedMangaFirst.cardGridImageUrl!!)
        binding.first.setLeftLabel(oneRow.updatedMangaFirst.labelLeft)
        binding.first.setRightLabel(oneRow.updatedMangaFirst.labelRight)
    }
}
