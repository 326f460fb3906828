/*
 * Binds the viewer's end page, which has a favorite toggle, share and next-episode buttons, plus
 * ad and cover frames for the adapter to fill. Click handling is wired once in the constructor and
 * only reports events through the supplied callbacks. The adapter drives the display through
 * setFavorite and setNextButton on each bind.
 */
package com.obtarel.mj.viewer.adapter

import android.text.Spannable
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
) : RecyclerView.ViewHolder(itemView) {
    val nextButton: TextView = itemView.findViewById(R.id.nextButton)
    private val favoriteButton: MaterialButton = itemView.findViewById(R.id.favoriteButton)
    private val shareButton: MaterialButton = itemView.findViewById(R.id.shareButton)
    /**
     * Holds the last favorite state shown, so a tap can compute the opposite value; it starts
     * false until setFavorite is called.
     */
    private var isFavorite: Boolean = false
    val maxAdFrame: FrameLayout = itemView.findViewById(R.id.ad_frame)
    val coverImage: FrameLayout = itemView.findViewById(R.id.cover_image)

    init {
        itemView.setOnClickListener { onClickItem() }
        favoriteButton.setOnClickListener {
            (!isFavorite).let {
                onClickFavorite(it)
                setFavorite(it)
            }
        }
        shareButton.setOnClickListener { onClickShare() }
        nextButton.setOnClickListener { onClickOpenNext() }
    }

    fun setFavorite(isFavorite: Boolean) {
        this.isFavorite = isFavorite
        val id = when (isFavorite) {
            true -> R.drawable.ic_favorite
            false -> R.drawable.ic_favorite_border
        }
        favoriteButton.icon = ContextCompat.getDrawable(favoriteButton.context, id)
    }

    fun setNextButton(nextEpisode: ViewerEpisode.EpisodeHead?) {
        when (nextEpisode) {
            null -> {
                // INVISIBLE rather than GONE keeps the button's space, so the rest of the page
                // does not shift when there is no next episode.
                nextButton.visibility = View.INVISIBLE
            }
            else -> {
                val part1 = StringUtil.stringToRelativeSizeSpannable(
                    itemView.context.getString(R.string.read_next_volume_episode1),
                    1f
                )
                val volume = nextEpisode.let {
                    when {
                        // A provided display label wins. Otherwise a whole volume such as 3.0
                        // prints as 第3話 with no decimal, while 3.5 prints as 第3.5話.
                        it.displayVolume != null -> it.displayVolume
                        it.volume % 1 == 0f -> String.format(
                            Locale.JAPANESE, "第%1\$.0f話", it.volume
                        )
                        else -> "第${it.volume}話"
                    }
                }
                val part2 = StringUtil.stringToRelativeSizeSpannable(
                    itemView.context.getString(R.string.read_next_volume_episode2, volume),
                    0.7f
                )
                // The first line is shown at full size and the volume line at 70 percent, joined
                // into one spanned text.
                nextButton.text = TextUtils.concat(part1, part2)
                nextButton.visibility = View.VISIBLE
            }
        }
    }
}
