package com.obtarel.mj2.home.updated

import androidx.recyclerview.widget.RecyclerView
import com.obtarel.mj.databinding.ListItemUpdatedHeaderSubPreviousBinding

/**
 * サブヘッダー：以前の更新。ViewHolder。
 */
class UpdatedSubHeaderPreviousViewHolder(val binding: ListItemUpdatedHeaderSubPreviousBinding) : RecyclerView.ViewHolder(binding.root)
