/*
 * Renders one featured section as a full-width card in the recommended grid. The section's title
 * heads the card, and its first section item supplies the thumbnail, manga title, description and
 * optional background image. The adapter calls createViewHolder with the layout from getLayoutRes,
 * then bindViewHolder fills the views. itemId is resolved once at construction, so it is fixed for
 * the item's life. Picasso loads the images asynchronously, and its callback hides the progress
 * circle.
 */
package com.obtarel.mj2.home.recommended.griditems

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.obtarel.mj.R
import com.obtarel.mj.data.repository.models.FeaturedSection
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.ISectionable
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * Flex grid rectangle VH
 */

data class FeaturedRectangleGridItem(
    private val section: FeaturedSection,
    private var headerItem: HeaderItem? = null
) : RecommendedFlexibleItem<FeaturedRectangleGridItem.ViewHolder>(),
    ISectionable<FeaturedRectangleGridItem.ViewHolder, HeaderItem> {

    /**
     * Mirrors the section's modHash to satisfy the base class's hash requirement.
     */
    override val hash = section.modHash

    /**
     * Starts at -1 and keeps that value when sectionItems is null, because the init lookup is then
     * skipped.
     */
    var itemId = -1L

    init {
        // Id of the section item that belongs to the featured manga
        section.sectionItems?.let {
            // mangaId reads the first section item, so the match is always that first item. For
            // example, items with manga ids [7, 9] give the id of the item with 7.
            val item = it.first { item -> this.mangaId == item.mangaId }
            itemId = item.id

        }
    }

    val sectionId: Long
        get() = section.id

    /**
     * Taken from the first section item, which is the same item bindViewHolder displays.
     */
    val mangaId: Long
        get() = section.sectionItems[0].mangaId

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: ViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // The holder is nullable in the adapter's signature, so a null holder binds nothing.
        holder?.apply {
            val item = section.sectionItems[0]
            header.text = section.title
            // The same drawable serves as the placeholder while loading and as the error image on
            // failure.
            Picasso.get().load(item.thumbnailUrl).placeholder(R.drawable.grid_placeholder_1).error(R.drawable.grid_placeholder_1)
                .into(thumbnail, object : Callback {
                    override fun onSuccess() {
                        // The circle is hidden on both success and error, so it never keeps
                        // spinning after a load finishes.
                        activityCircle.visibility = View.GONE
                    }

                    override fun onError(e: Exception) {
                        activityCircle.visibility = View.GONE
                    }
                })
            title.text = item.manga.title
            description.text = item.description
            // If there is a background URL, the view is shown and loaded; otherwise the else
            // branch clears it.
            item.backgroundImageUrl?.let {
                background.visibility = View.VISIBLE
                Picasso.get().load(it).into(background)
            } ?: run {
                // Cancelling before clearing stops an earlier request from a recycled holder
                // filling the background after it has been cleared.
                Picasso.get().cancelRequest(background)
                background.setImageDrawable(null)
            }


        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.vh_featured_grid_rectangle_item
    }

    /**
     * Returning spanCount makes the card fill the whole row.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount
    }

    override fun getHeader(): HeaderItem? {
        return headerItem
    }

    /**
     * Links this item to the header it is grouped under; getHeader returns it.
     */
    override fun setHeader(headerItem: HeaderItem) {
        this.headerItem = headerItem
    }

    /**
     * The true argument is FlexibleViewHolder's stickyHeader flag.
     */
    class ViewHolder(view: View, adapter: FlexibleAdapter<*>?) :
        FlexibleViewHolder(view, adapter, true) {
        val cardView: CardView = view.findViewById(R.id.cardView)
        /**
         * The !! makes a missing id in the layout fail when the holder is created rather than
         * later at bind time.
         */
        val header = view.findViewById<TextView>(R.id.header)!!
        val thumbnail = view.findViewById<ImageView>(R.id.thumbnail)!!
        val title = view.findViewById<TextView>(R.id.title)!!
        val description = view.findViewById<TextView>(R.id.description)!!
        val activityCircle = view.findViewById<ProgressBar>(R.id.activity_circle)!!
        val background: ImageView = view.findViewById(R.id.background)
    }
}
