package com.obtarel.mj2.home.updated

import androidx.recyclerview.widget.RecyclerView
import com.obtarel.mj.databinding.ListItemUpdatedHeaderSubSuspendedBinding

/**
 * サブヘッダー：休載。ViewHolder。
 */
class UpdatedSubHeaderSuspendedViewHolder(val binding: ListItemUpdatedHeaderSubSuspendedBinding) : RecyclerView.ViewHolder(binding.root)
