/*
 * Binds the end-of-content list item by wiring clicks on the whole item and on the favorite, share
 * and next buttons to callbacks given at construction. It also renders the favorite and
 * next-episode state. The favorite button keeps its own toggle state. The binder should therefore
 * call setFavorite with the stored value whenever the holder is bound, or a recycled holder shows
 * the previous item's icon.
 */
package com.obtarel.mj2.viewer.adapter

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.mj.R
import com.obtarel.mj.common.StringUtil
import com.obtarel.mj.data.repository.models.ViewerEpisode
import com.google.android.material.button.MaterialButton
import java.util.Locale

internal class EndPageViewHolder(
    itemView: View,
    onClickItem: () -> Unit,
    onClickFavorite: (Boolean) -> Unit,
    onClickShare: () -> Unit,
    onClickOpenNext: () -> Unit
) :
    RecyclerView.ViewHolder(itemView) {

    val nextButton: TextView = itemView.findViewById(R.id.nextButton)
    private val favoriteButton: MaterialButton = itemView.findViewById(R.id.favoriteButton)
    private val shareButton: MaterialButton = itemView.findViewById(R.id.shareButton)
    val maxAdFrame: FrameLayout = itemView.findViewById(R.id.ad_frame)
    val coverImage: FrameLayout = itemView.findViewById(R.id.cover_image)
    /**
     * Last favorite state shown, read by the favorite click handler to compute the toggled value.
     */
    private var isFavorite: Boolean = false

    init {
        this.itemView.setOnClickListener {
            onClickItem()
        }
        // Flips the held state and reports the new value to the callback first. It then updates
        // the icon through setFavorite, so the button changes at once without waiting for a
        // rebind.
        favoriteButton.setOnClickListener {
            val favorite = !this.isFavorite
            onClickFavorite(favorite)
            setFavorite(favorite)
        }
        shareButton.setOnClickListener {
            onClickShare()
        }
        nextButton.setOnClickListener {
            onClickOpenNext()
        }
    }

    /**
     * Stores the state and swaps the icon between the filled and border drawables; shared by the
     * click handler and by external binding.
     */
    fun setFavorite(isFavorite: Boolean) {
        this.isFavorite = isFavorite
        val iconId = if (isFavorite) R.drawable.ic_favorite else R.drawable.ic_favorite_border
        favoriteButton.icon = ContextCompat.getDrawable(favoriteButton.context, iconId)
    }

    /**
     * Builds the next button text from two spans, the second at 0.7 relative size, or hides the
     * button when there is no next episode.
     */
    fun setNextButton(nextEpisode: ViewerEpisode.EpisodeHead?) {
        if (nextEpisode != null) {
            // 次のエピソードがある
            val read_next_volume_episode1 = StringUtil.stringToRelativeSizeSpannable(
                itemView.context.getString(R.string.read_next_volume_episode1),
                1.0f
            )
            // 整数の話数は小数点以下を表示しない
            val displayVolume =
                if (nextEpisode.displayVolume != null) nextEpisode.displayVolume else
                    if (nextEpisode.volume % 1.0f == 0.0f) String.format(
                        Locale.JAPANESE,
                        "第%1\$.0f話",
                        nextEpisode.volume
                    ) else "第${nextEpisode.volume}話"

            // The episode's own displayVolume wins when present. Otherwise a whole volume such as
            // 3.0 is formatted as 第3話 and a fractional one such as 3.5 as 第3.5話 before being
            // inserted into the second string resource.
            val read_next_volume_episode2 = StringUtil.stringToRelativeSizeSpannable(
                itemView.context.getString(R.string.read_next_volume_episode2, displayVolume),
                0.7f
            )
            nextButton.text =
                TextUtils.concat(read_next_volume_episode1, read_next_volume_episode2)
            // Set explicitly because a recycled holder may have been hidden for an item without a
            // next episode; the other branch uses INVISIBLE, which keeps the button's layout
            // space.
            nextButton.visibility = View.VISIBLE
        } else {
            // 次のエピソードがない
            nextButton.visibility = View.INVISIBLE
        }
    }
}
