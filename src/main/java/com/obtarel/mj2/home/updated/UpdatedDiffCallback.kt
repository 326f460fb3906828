/*
 * Lets a list adapter match update rows across lists by id and decide redraws by full equality.
 */
package com.obtarel.mj2.home.updated

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same item when their ids match; the row data classes compare their mangas.
 */
class UpdatedDiffCallback : DiffUtil.ItemCallback<UpdatedListRowData>() {
    override fun areItemsTheSame(oldItem: UpdatedListRowData, newItem: UpdatedListRowData) =
        oldItem.id == newItem.id

    /**
     * Contents are compared with the rows' own equals, so a changed manga under the same id counts
     * as a content change.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: UpdatedListRowData, newItem: UpdatedListRowData) =
        oldItem == newItem
}
