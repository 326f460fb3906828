/*
 * Shows a section's featured items as a swipeable carousel inside the recommended grid, moving to
 * the next page on its own every three seconds. The grid item keeps its own shuffled copy of the
 * section's items. Each bind gives the holder's ViewPager2 a fresh TabAdapter. With two or more
 * items, binding also links the TabLayout through TabLayoutMediator and starts the holder's
 * coroutine timer, and any tab selection restarts that timer. Unbinding stops the timer. Tapping a
 * thumbnail sends a KPI event and opens the episode list for that item's manga id.
 */
package com.obtarel.mj2.home.recommended.griditems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.obtarel.mj.R
import com.obtarel.mj.data.repository.models.FeaturedSection
import com.obtarel.mj.data.repository.models.FeaturedSectionItem
import com.obtarel.mj2.logs.kpi.KpiLogger
import com.obtarel.mj2.logs.kpi.logs.FeaturedTop
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.ISectionable
import eu.davidea.viewholders.FlexibleViewHolder
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

data class FeaturedCarouselGridItem(
    private val section: FeaturedSection,
    private val kpiLogger: KpiLogger,
    private val openEpisodeList: (Long) -> Unit,
    private var headerItem: HeaderItem? = null,
) :
    RecommendedFlexibleItem<FeaturedCarouselGridItem.ViewHolder>(),
    ISectionable<FeaturedCarouselGridItem.ViewHolder, HeaderItem> {
    override val hash: String = section.modHash

    var itemId: Long = -1

    private val sectionItems: MutableList<FeaturedSectionItem> = section.sectionItems.toMutableList()

    init {
        // Shuffles this item's own copy of the section's list, so other items built from the same
        // section keep their own order.
        Collections.shuffle(sectionItems)
    }
    fun getSectionId(): Long {
        return section.id
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ): ViewHolder = ViewHolder(
        view,
        adapter
    )

    /**
     * Installing a new TabAdapter on every bind makes the pager show this item's list rather than
     * one left over from a recycled holder.
     */
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: ViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder?.let {
            it.viewPager.adapter = TabAdapter()

            // Tabs and the timer are only set up for two or more items. A single item stays as one
            // still page with no indicator and no auto-advance.
            if (sectionItems.size > 1){
                it.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    // Manual swipes change the selected tab through the mediator too. Restarting
                    // here means the next auto-advance comes a full delay after the user's last
                    // change.
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        it.startAnimation()
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {

                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {
                        it.startAnimation()
                    }

                });

                // The tab configuration block is empty, so tabs get no text or icon and only
                // mirror the pager's position.
                TabLayoutMediator(it.tabLayout, it.viewPager){tab, position->

                }.attach()
                it.startAnimation()

            }
        }
    }

    override fun unbindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: ViewHolder?,
        position: Int
    ) {
        // Stopping before the base unbind keeps the loop from moving a pager that has been
        // recycled for another item.
        holder?.stopAnimation()
        super.unbindViewHolder(adapter, holder, position)
    }

    override fun getLayoutRes(): Int = R.layout.vh_featured_grid_carousel

    override fun getHeader(): HeaderItem? = headerItem
    override fun getSpanSize(spanCount: Int, position: Int) = spanCount

    override fun setHeader(headerItem: HeaderItem) {
        this.headerItem = headerItem
    }


    // adapter for featured manga items
    inner class TabAdapter() :
        RecyclerView.Adapter<CarouselViewHolder>() {

        override fun getItemCount(): Int = sectionItems.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
            return CarouselViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.vh_featured_grid_carousel_item, parent, false)
            )
        }

        override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
            val item: FeaturedSectionItem = sectionItems[position]

            // The spinner is hidden on both success and error, so a failed image load does not
            // leave it spinning.
            Picasso.get().load(item.thumbnailUrl).into(
                holder.thumbnail,
                object : Callback {
                    override fun onSuccess() {
                        holder.activityCircle.visibility = View.GONE
                    }

                    override fun onError(e: Exception) {
                        holder.activityCircle.visibility = View.GONE
                    }
                }
            )

            // The KPI event carries the section id, manga id and item id. It is sent before the
            // episode list opens.
            holder.thumbnail.setOnClickListener {
                kpiLogger.send(FeaturedTop.TapItem(section.id, item.mangaId, item.id))
                openEpisodeList(
                    sectionItems[position].mangaId
                )
            }
        }
    }

    class ViewHolder(view: View, adapter: FlexibleAdapter<*>?) :
        FlexibleViewHolder(view, adapter, true) {
        companion object{
            private const val ANIMATION_DELAY_MS = 3000L
        }

        private var _coroutineScope: CoroutineScope? = null
        private var job: Job? = null
        /**
         * A new MainScope is made whenever none exists or the old one was cancelled, so
         * startAnimation still works after clear() has torn the scope down.
         */
        private val coroutineScope: CoroutineScope
            get() {
                if (_coroutineScope == null || _coroutineScope?.isActive == false) {
                    _coroutineScope = MainScope()
                }
                return _coroutineScope!!
            }

        val viewPager: ViewPager2 = view.findViewById(R.id.viewPager)
        val tabLayout: TabLayout = view.findViewById(R.id.tabLayout)

        fun startAnimation() {
            // Cancelling the previous job first means repeated calls from bind and tab selection
            // never leave two loops advancing the same pager.
            job?.cancel()
            job = coroutineScope.launch {
                // The loop only ends through cancellation, which interrupts the suspended delay.
                while (true) {
                    delay(ANIMATION_DELAY_MS)
                    moveToNextView()
                }
            }
        }

        fun stopAnimation() {
            job?.cancel()
        }

        /**
         * Cancelling the whole scope ends every job launched in it, not just the current one.
         */
        fun clear() {
            _coroutineScope?.cancel()
            _coroutineScope = null
        }
        /**
         * The next index wraps around. With 3 pages and current page 2, (2 + 1) % 3 = 0, so the
         * pager goes back to the first page. With no adapter, nothing moves. The change is posted
         * to the view's queue rather than applied directly.
         */
        private fun moveToNextView() {
            val currentPosition = viewPager.adapter?.let { adapter ->
                (viewPager.currentItem + 1) % adapter.itemCount
            }

            currentPosition?.let { viewPager.post { viewPager.currentItem = it } }
        }


    }

    class CarouselViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.thumbnail)
        val activityCircle: ProgressBar = view.findViewById(R.id.activity_circle)
    }

}
