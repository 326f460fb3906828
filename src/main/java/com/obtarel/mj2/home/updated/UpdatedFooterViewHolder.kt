/*
 * RecyclerView holder for the footer row that exposes its view binding to callers.
 */
package com.obtarel.mj2.home.updated

import androidx.recyclerview.widget.RecyclerView
import com.obtarel.mj.databinding.ListItemUpdatedFooterBinding

class UpdatedFooterViewHolder(val binding: ListItemUpdatedFooterBinding):
    RecyclerView.ViewHolder(binding.root)
