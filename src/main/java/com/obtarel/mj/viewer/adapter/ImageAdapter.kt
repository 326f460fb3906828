/*
 * Lays out an episode in a RecyclerView: image pages first, then endroll link pages, an optional
 * end ad and a final end page. getItemViewType derives each slot's layout from its position.
 * onCreateViewHolder inflates the matching holder and wires taps to the action listener.
 * onBindViewHolder dispatches on the same type to subclass loadPage or the private loaders. The
 * two ad views are shared instances moved into whichever frame is bound, and Rx subscriptions and
 * MainScope coroutines live until dispose is called.
 */
package com.obtarel.mj.viewer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.ads.MaxAdView
import com.obtarel.mj.R
import com.obtarel.mj.data.repository.models.EpisodeLifecycle
import com.obtarel.mj.data.repository.models.ViewerEpisode
import com.obtarel.mj.db.MjDb
import com.obtarel.mj.model.Endroll
import com.obtarel.mj.model.Episode
import com.obtarel.mj.viewer.ViewerContract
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
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CoroutineScope by MainScope() {

    val basePath = episode.episodeDir.path + "/"

    val subscriptions = CompositeSubscription()

    /**
     * Rental token for this episode with a leading ?, ready to follow a URL, or an empty string
     * when the database returns none.
     */
    val token = db.getRentalToken(episode.id)?.let { "?${it.token}" } ?: ""

    abstract fun loadPage(holder: ImageViewHolder, position: Int)

    abstract val orientation: Int

    /**
     * The view type is the layout resource id itself. With two endrolls, a non-rental episode of
     * an end-ad manga and N items: N-1 is the end page, N-2 the end ad, N-4 and N-3 link pages,
     * lower positions image pages.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            endrolls.isEmpty() -> when {

                // The end ad check runs before the end page check, so the ad takes the
                // second-to-last slot.
                !episode.isRental && episode.manga.isEndReadingAd && position == itemCount - 2 -> R.layout.vh_end_ad
                position == itemCount - 1 -> R.layout.vh_end_page
                else -> R.layout.vh_image
            }
            else -> when {
                !episode.isRental && episode.manga.isEndReadingAd && position == itemCount - 2 -> R.layout.vh_end_ad
                position == itemCount - 1 -> R.layout.vh_end_page
                // With the end ad, the link range starts one position earlier so the endrolls sit
                // before the ad; the ad and end page were already matched above.
                !episode.isRental && episode.manga.isEndReadingAd && position >= itemCount - 1 - endrolls.size - 1 -> R.layout.vh_link_page
                // Without the end ad, the endrolls.size positions just before the end page are
                // link pages, e.g. N-3 and N-2 for two endrolls.
                position >= itemCount - endrolls.size - 1 -> R.layout.vh_link_page
                else -> R.layout.vh_image
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            R.layout.vh_end_ad -> {
                val view = inflater.inflate(R.layout.vh_end_ad, parent, false)

                EndAdViewHolder(view).apply {
                    itemView.setOnClickListener { actionListener.onClick() }
                }
            }
            R.layout.vh_end_page -> {
                val view = inflater.inflate(R.layout.vh_end_page, parent, false)

                EndPageViewHolder(
                    view,
                    { actionListener.onClick() },
                    { actionListener.onClickFavorite(it) },
                    { actionListener.onClickShare() },
                    {
                        viewerEpisode.nextEpisode?.let { episode ->
                            actionListener.openNext(episode.episodeId)
                        }
                    }
                )
            }
            R.layout.vh_link_page -> {
                val view = inflater.inflate(R.layout.vh_link_page, parent, false)

                EndrollViewHolder(
                    view,
                    { actionListener.onClick() },
                    { actionListener.onEndrollClick(it) }
                )
            }
            else -> {
                val view = inflater.inflate(R.layout.vh_image, parent, false)

                ImageViewHolder(view).apply {
                    // In portrait the PhotoView takes the tap listener directly; otherwise a
                    // PhotoViewAttacher is created on the image and the listener is set through
                    // it.
                    if (orientation == PORTRAIT) {
                        image.setOnViewTapListener(viewTapListener)
                    } else {
                        PhotoViewAttacher(image).apply {
                            setOnViewTapListener(viewTapListener)
                        }
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from the position, so each cast holds only while it matches the
        // type the holder was created with.
        when (getItemViewType(position)) {
            R.layout.vh_end_page -> loadEndPage(holder as EndPageViewHolder)
            R.layout.vh_end_ad -> loadEndAd(holder as EndAdViewHolder)
            R.layout.vh_link_page -> loadEndroll(holder as EndrollViewHolder, position)
            else -> loadPage(holder as ImageViewHolder, position)
        }
    }

    /**
     * Stops pending Rx work and cancels the MainScope, which also cancels a favorite lookup still
     * running from loadEndPage.
     */
    fun dispose() {
        if (!subscriptions.isUnsubscribed) {
            subscriptions.unsubscribe()
        }
        cancel()
    }

    fun getEndroll(position: Int): Endroll? {
        return when (getItemViewType(position)) {
            R.layout.vh_link_page -> run {
                // Counts back from the end page: with two endrolls and no end ad, position N-3
                // gives 2 - 2 = 0 and N-2 gives 1.
                var p = endrolls.size - (itemCount - 1 - position)
                // The end ad page after the endrolls shifts the index by one
                if (!episode.isRental && episode.manga.isEndReadingAd) {
                    p += 1
                }
                endrolls[p]
            }
            else -> null
        }
    }

    private fun loadEndPage(holder: EndPageViewHolder) {
        val lifecycle = viewerEpisode.nextEpisode?.let {
            EpisodeLifecycle.fromEpisode(Date(), it)
        }

        // The next button gets the next episode when it is before publication, available,
        // rentable, purchased or renting, and is cleared when not yet available, unavailable or
        // absent.
        when (lifecycle) {
            EpisodeLifecycle.BeforePublished,
            EpisodeLifecycle.Available,
            EpisodeLifecycle.CanRent,
            EpisodeLifecycle.Purchased,
            is EpisodeLifecycle.Renting -> {
                holder.setNextButton(viewerEpisode.nextEpisode)
            }
            EpisodeLifecycle.BeforeAvailable,
            EpisodeLifecycle.Unavailable,
            null -> {
                holder.setNextButton(null)
            }
        }

        // The database read runs on the IO dispatcher, then setFavorite runs back on the main
        // dispatcher of MainScope.
        launch {
            val isFavorite = withContext(Dispatchers.IO) {
                db.isFavoriteManga(episode.manga.id)
            }

            holder.setFavorite(isFavorite)
        }

        // Cover and ad layout is adjusted only in portrait; in landscape the frames keep their
        // layout state.
        if (orientation == PORTRAIT) {
            if (episode.manga.isEndReadingAd) {
                holder.coverImage.visibility = View.GONE
                loadEpisodeAd(holder)
            } else {
                holder.maxAdFrame.visibility = View.GONE
                holder.coverImage.visibility = View.VISIBLE

                // Adds a new ImageView on each bind, removing earlier ones, so rebinding the same
                // holder keeps one cover.
                ImageView(holder.coverImage.context, null).apply {
                    adjustViewBounds = true
                    layoutParams = FrameLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                    Picasso.get().load(episode.manga.coverUrl).into(this)
                    holder.coverImage.removeAllViews()
                    holder.coverImage.addView(this)
                }

                // Without the ad, the next button's top margin comes from a dimension resource and
                // its other margins are zeroed.
                val newMargin = holder.maxAdFrame.resources.getDimension(R.dimen.end_page_next_btn_top_margin)
                (holder.nextButton.layoutParams as ConstraintLayout.LayoutParams).apply {
                    setMargins(0, newMargin.toInt(), 0, 0)
                }
            }
        }
    }


    private fun loadEndAd(holder: EndAdViewHolder) {
        setAdView(holder.maxAdFrame,adViewEpisode)
    }


    private fun loadEndroll(holder: EndrollViewHolder, position: Int) {
        getEndroll(position)?.let { holder.setEndroll(it) }
    }

    private fun loadEpisodeAd(holder: EndPageViewHolder) {
        setAdView(holder.maxAdFrame,adViewEnd)
    }
    /**
     * A view can have only one parent, so the shared ad is detached from its previous frame before
     * being added here, and each call requests a new load. With ads off the frame is hidden and
     * the ad untouched.
     */
    private fun setAdView(adFrame: FrameLayout,ad:MaxAdView) {
        if (!isAdOn) {
            adFrame.visibility = View.GONE
        } else {
            adFrame.visibility = View.VISIBLE
            (ad.parent as? ViewGroup)?.removeView(ad)

            adFrame.addView(ad)

            ad.loadAd()
        }
    }

    companion object {
        /**
         * Values subclasses return from orientation; only PORTRAIT is compared here.
         */
        const val PORTRAIT = 0
        const val LANDSCAPE = 1
    }
}
