/*
 * Puts the item's ad view into this row's ad frame, detaching it from any earlier parent first,
 * then asks it to load an ad.
 */
package com.obtarel.mj2.home.updated

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.mj.databinding.ListItemUpdatedAdMaxBinding

/**
 * Maxアドの広告枠ViewHolder。
 */
class UpdatedListMaxAdItemViewHolder(val binding: ListItemUpdatedAdMaxBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(updatedListMaxAdItem: UpdatedListMaxAdItem) {

        // AdViewの親を取得
        val parent = updatedListMaxAdItem.adView.parent
        // A view can have only one parent and addView throws while it still has one; a null or
        // non-ViewGroup parent skips removal.
        val parentAsViewGroup = if (parent is ViewGroup) parent else null

        // AdViewが別の親を持っている場合、その親から外す
        parentAsViewGroup?.removeView(updatedListMaxAdItem.adView)

        // 広告スペースにAdViewを設定
        binding.adFrame.addView(updatedListMaxAdItem.adView)
        updatedListMaxAdItem.adView.loadAd()
    }

}
