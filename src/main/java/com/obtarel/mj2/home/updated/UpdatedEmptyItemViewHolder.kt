/*
 * RecyclerView holder for the empty-list row that keeps its view binding accessible.
 */
package com.obtarel.mj2.home.updated

import androidx.recyclerview.widget.RecyclerView
import com.obtarel.mj.databinding.ListItemUpdatedEmptyBinding

class UpdatedEmptyItemViewHolder(val binding: ListItemUpdatedEmptyBinding):
    RecyclerView.ViewHolder(binding.root)
