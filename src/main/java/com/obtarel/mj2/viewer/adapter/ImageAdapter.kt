/*
 * Feeds a RecyclerView with an episode's page images, then any endroll link pages, an optional end
 * ad page and a closing end page. The end ad applies only to a non-rental episode whose manga
 * returns true from isEndReadingAd. getItemViewType picks each position's layout from itemCount,
 * the endroll count and that ad flag. onCreateViewHolder builds the matching holder, and
 * onBindViewHolder sends image pages to loadPage, which a subclass supplies along with orientation
 * and the item count. The two MaxAdView instances are reused on every bind and moved into
 * whichever frame is being bound, while dispose ends the Rx subscriptions and this adapter's
 * main-thread coroutines.
 */
package com.obtarel.mj2.viewer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.applovin.mediation.ads.MaxAdView
import com.obtarel.mj.R
import com.obtarel.mj.data.repository.models.EpisodeLifecycle
import com.obtarel.mj.data.repository.models.ViewerEpisode
import com.obtarel.mj.db.MjDb
import com.obtarel.mj.model.Endroll
import com.obtarel.mj.model.Episode
import com.obtarel.mj2.viewer.ViewerContract
import com.github.chrisbanes.photoview.OnViewTapListener
import com.github.chrisbanes.photoview.PhotoViewAttacher
import com.squareup.picasso.Picasso
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.subscriptions.CompositeSubscription

abstract class ImageAdapter(
    private val viewerEpisode: ViewerEpisode,
    val episode: Episode,
    val endrolls: List<Endroll>,
    private val actionListener: ViewerContract.ActionListener,
    private val viewTapListener: OnViewTapListener,
    val db: MjDb,
    private val screenWidth: Int = 0,
    val isAdOn: Boolean,
    val adViewEpisode: MaxAdView,
    val adViewEnd: MaxAdView
) : RecyclerView.Adapter<ViewHolder>(), CoroutineScope by MainScope() {
    /**
     * The trailing slash lets page file names be appended directly.
     */
    val basePath: String = episode.episodeDir.path.toString() + "/"
    val subscriptions = CompositeSubscription()
    /**
     * Rental token as a query string starting with '?', or empty when the database has no token
     * for this episode.
     */
    val token: String = db.getRentalToken(episode.id)?.let { "?" + it.token } ?: ""

    abstract fun loadPage(holder: ImageViewHolder, position: Int)
    abstract val orientation: Int

    override fun getItemViewType(position: Int): Int {
        // Without endrolls, only images, the optional end ad and the end page remain.
        if (endrolls.isEmpty()) {
            return if (!episode.isRental && episode.manga.isEndReadingAd()) {
                if (position == itemCount - 1) {
                    R.layout.vh_end_page
                } else if (position == itemCount - 2) {
                    R.layout.vh_end_ad
                } else {
                    R.layout.vh_image
                }
            } else {
                if (position == itemCount - 1) {
                    R.layout.vh_end_page
                } else {
                    R.layout.vh_image
                }
            }
        }
        return if (!episode.isRental && episode.manga.isEndReadingAd()) {
            if (position == itemCount - 1) {
                R.layout.vh_end_page
            } else if (position == itemCount - 2) {
                R.layout.vh_end_ad
            } else if (position < itemCount - 1 - endrolls.size - 1) {
                R.layout.vh_image
            } else {
                R.layout.vh_link_page
            }
        } else {
            if (position == itemCount - 1) {
                R.layout.vh_end_page
            } else if (position < itemCount - endrolls.size - 1) {
                R.layout.vh_image
            } else {
                R.layout.vh_link_page
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.vh_end_ad -> {
                val endAdView = layoutInflater.inflate(R.layout.vh_end_ad, parent, false)
                val endAdViewHolder = EndAdViewHolder(endAdView)
                // A tap on the end ad page sends the same generic click as the end and link pages.
                endAdViewHolder.itemView.setOnClickListener { actionListener.onClick() }
                endAdViewHolder
            }

            R.layout.vh_end_page -> {
                EndPageViewHolder(
                    layoutInflater.inflate(R.layout.vh_end_page, parent, false),
                    { actionListener.onClick() },
                    { isChecked -> actionListener.onClickFavorite(isChecked) },
                    { actionListener.onClickShare() },
                    {
                        // The next button does nothing when there is no next episode.
                        val nextEpisode = viewerEpisode.nextEpisode
                        if (nextEpisode != null) {
                            actionListener.openNext(nextEpisode.episodeId)
                        }
                    })
            }

            R.layout.vh_link_page -> {
                EndrollViewHolder(
                    layoutInflater.inflate(R.layout.vh_link_page, parent, false),
                    { actionListener.onClick() },
                    { endroll -> actionListener.onEndrollClick(endroll) })
            }

            else -> {
                // R.layout.vh_image
                val view = layoutInflater.inflate(R.layout.vh_image, parent, false)
                val holder = ImageViewHolder(view)
                // In horizontal mode the PhotoView takes the tap listener directly; otherwise a
                // PhotoViewAttacher wraps the image and takes it, so taps reach viewTapListener in
                // both modes.
                if (orientation == LinearLayoutManager.HORIZONTAL) {
                    holder.image.setOnViewTapListener(viewTapListener)
                } else {
                    val attacher = PhotoViewAttacher(holder.image)
                    attacher.setOnViewTapListener(viewTapListener)
                }
                holder
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each cast relies on onCreateViewHolder having built the holder class that matches the
        // same view type for this position.
        if (getItemViewType(position) == R.layout.vh_end_page) {
            loadEndPage(holder as EndPageViewHolder)
        } else if (getItemViewType(position) == R.layout.vh_end_ad) {
            loadEndAd(holder as EndAdViewHolder)
        } else if (getItemViewType(position) == R.layout.vh_link_page) {
            loadEndroll(holder as EndrollViewHolder, position)
        } else {
            loadPage(holder as ImageViewHolder, position)
        }
    }

    /**
     * Unsubscribes only if not already done, then cancels the MainScope, which also cancels
     * pending favorite lookups; coroutines launched after this are cancelled at once.
     */
    fun dispose() {
        if (subscriptions.isUnsubscribed.not()) {
            subscriptions.unsubscribe()
        }
        cancel()
    }

    /**
     * Returns null for any position that is not a link page.
     */
    fun getEndroll(position: Int): Endroll? {
        if (getItemViewType(position) == R.layout.vh_link_page) {
            // Distance from the last position. With ad, itemCount 10, two endrolls and position 6,
            // offset is 3, so pos is -1 and the index is 0; position 7 gives index 1.
            val offset = itemCount - 1 - position
            val pos = endrolls.size - offset
            // The end ad sits between the endrolls and the end page, shifting the offset by one
            return endrolls[if (!episode.isRental && episode.manga.isEndReadingAd()) {
                pos + 1
            } else {
                pos
            }]
        }
        return null
    }

    private fun loadEndPage(holder: EndPageViewHolder) {
        // Lifecycle is judged against the current time, and it is null when there is no next
        // episode.
        val nextEpisodeLifecycle = viewerEpisode.nextEpisode?.let {
            EpisodeLifecycle.Companion.fromEpisode(Date(), it)
        }
        // Renting, Available, CanRent, Purchased and BeforePublished pass the next episode to the
        // button. BeforeAvailable, Unavailable and no next episode pass null.
        when (nextEpisodeLifecycle) {
            is EpisodeLifecycle.Renting,
            EpisodeLifecycle.Available,
            EpisodeLifecycle.CanRent,
            EpisodeLifecycle.Purchased,
            EpisodeLifecycle.BeforePublished -> holder.setNextButton(viewerEpisode.nextEpisode)

            EpisodeLifecycle.BeforeAvailable,
            EpisodeLifecycle.Unavailable,
            null -> holder.setNextButton(null)
        }

        launch {
            // The database is read on the IO dispatcher, and the result is applied back on the
            // main thread.
            val isFavorite = withContext(Dispatchers.IO) {
                db.isFavoriteManga(episode.manga.id)
            }
            holder.setFavorite(isFavorite)
        }

        // Only horizontal mode changes the end page layout; vertical keeps the inflated layout.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // Here the ad choice depends only on isEndReadingAd, not on isRental.
            if (episode.manga.isEndReadingAd()) {
                holder.coverImage.visibility = View.GONE
                loadEpisodeAd(holder)
            } else {
                holder.maxAdFrame.visibility = View.GONE
                holder.coverImage.visibility = View.VISIBLE

                // A new ImageView is made on each bind, with screenWidth as its width and a
                // wrapping height. removeAllViews drops any cover left from an earlier bind before
                // the new one is added.
                val coverImage = ImageView(holder.coverImage.context, null)
                coverImage.adjustViewBounds = true
                val layoutParams = FrameLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                coverImage.layoutParams = layoutParams
                Picasso.get().load(episode.manga.coverUrl).into(coverImage)
                holder.coverImage.removeAllViews()
                holder.coverImage.addView(coverImage)

                // When the cover is shown, the next button gets a top margin from
                // end_page_next_btn_top_margin.
                val topMargin = holder.maxAdFrame.resources.getDimension(
                    R.dimen.end_page_next_btn_top_margin).toInt()
                val buttonLayoutParams = holder.nextButton.layoutParams as ConstraintLayout.LayoutParams
                buttonLayoutParams.setMargins(0, topMargin, 0, 0)
            }
        }
    }

    private fun loadEndAd(holder: EndAdViewHolder) {
        // The end ad page shows adViewEpisode, while the end page's ad slot shows adViewEnd.
        setAdView(holder.maxAdFrame, adViewEpisode)
    }

    private fun loadEndroll(holder: EndrollViewHolder, position: Int) {
        val endroll = getEndroll(position) ?: return
        holder.setEndroll(endroll)
    }

    private fun loadEpisodeAd(holder: EndPageViewHolder) {
        setAdView(holder.maxAdFrame, adViewEnd)
    }

    /**
     * With ads off, the frame is hidden and nothing is attached or loaded.
     */
    private fun setAdView(adFrame: FrameLayout, adView: MaxAdView) {
        if (!isAdOn) {
            adFrame.visibility = View.GONE
            return
        }

        adFrame.visibility = View.VISIBLE
        (adView.parent as? ViewGroup)?.removeView(adView)
        adFrame.addView(adView)
        // A new ad request is made on every bind.
        adView.loadAd()
    }

    companion object {
        const val PORTRAIT = 0
        const val LANDSCAPE = 1
    }
}
