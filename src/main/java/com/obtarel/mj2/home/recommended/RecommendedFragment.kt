/*
 * Shows the featured sections in a vertical RecyclerView and switches between the list, a loading
 * layout and an error view, driven by the fragment-scoped RecommendedViewModel's viewState. On
 * Success, toGrid maps the sections to typed grid items in their original order. GridAdapter diffs
 * them by hash, and the result is also reported to the activity-scoped HomeViewModel. Taps on
 * items record a featured-grid tap and ask HomeViewModel to open an episode list. Injection
 * happens in onCreate, so injected fields and the view-model delegates must not be read before it,
 * and the binding is only valid between onViewCreated and onDestroyView.
 */
package com.obtarel.mj2.home.recommended

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.mj.App
import com.obtarel.mj.R
import com.obtarel.mj.common.logs.ReproLogger
import com.obtarel.mj.data.repository.models.FeaturedSection
import com.obtarel.mj.databinding.FragmentRecommendedBinding
import com.obtarel.mj.db.MjDb
import com.obtarel.mj2.home.HomeViewModel
import com.obtarel.mj2.home.recommended.griditems.FeaturedAllReadableGridItem
import com.obtarel.mj2.home.recommended.griditems.FeaturedCarouselGridItem
import com.obtarel.mj2.home.recommended.griditems.FeaturedGridItem
import com.obtarel.mj2.home.recommended.griditems.FeaturedRankingGridItem
import com.obtarel.mj2.home.recommended.griditems.FeaturedRectangleGridItem
import com.obtarel.mj2.home.recommended.griditems.RecommendedFlexibleItem
import com.obtarel.mj2.logs.kpi.KpiLogger
import com.obtarel.mj2.util.ViewModelFactory
import com.obtarel.mj2.util.logTag
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

// 「おすすめ」ページ
class RecommendedFragment: Fragment(R.layout.fragment_recommended) {

    /**
     * These lateinit fields are filled by the inject call in onCreate, and reading any of them
     * earlier throws.
     */
    @Inject
    lateinit var db: MjDb

    @Inject
    lateinit var kpiLogger: KpiLogger

    @Inject
    lateinit var reproLogger: ReproLogger

    @Inject
    lateinit var homeViewModelFactory: ViewModelFactory<HomeViewModel>
    /**
     * This view model is scoped to the activity, so it is shared beyond this fragment, and its
     * factory is only read on first access, which must come after injection.
     */
    internal val homeViewModel: HomeViewModel by activityViewModels { homeViewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<RecommendedViewModel>
    /**
     * This view model is scoped to the fragment, so its state outlives view recreation, and a
     * restored view re-renders the last state instead of starting over.
     */
    internal val viewModel: RecommendedViewModel by viewModels { viewModelFactory }

    private var _binding: FragmentRecommendedBinding? = null
    /**
     * This throws if read before onViewCreated or after onDestroyView, and the collectors below
     * only use it while the view lifecycle is at least STARTED.
     */
    internal val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as App).appComponent.inject(this)
    }

    /**
     * This is set in onDestroyView, so the first grid refresh after the view is rebuilt replaces
     * the data without animation and clears the flag.
     */
    var isRecreate = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentRecommendedBinding.bind(view)

        binding.errorButton.setOnClickListener {
            // The retry only starts a fetch, and the outcome reaches the screen through viewState.
            viewModel.fetchFeaturedSections()
        }

        // The adapter starts empty and is filled by refreshRecommendationGrid on each Success
        // state.
        val adapter = GridAdapter(
            emptyList(),
            kpiLogger,
            { l ->
                reproLogger.trackFeaturedGridTap()
                homeViewModel.openEpisodeList(l)
            },
        ).apply {
            setAnimateChangesWithDiffUtil(true)
            // Both checks compare only hash, so an item with an unchanged hash is treated as
            // identical and not rebound, while a changed hash is seen as a different item rather
            // than an in-place update.
            setDiffUtilCallback(object : FlexibleAdapter.DiffUtilCallback<RecommendedFlexibleItem<*>>() {
                override fun areContentsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int,
                ): Boolean {
                    return oldItems[oldItemPosition].hash == newItems[newItemPosition].hash
                }

                override fun areItemsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int,
                ): Boolean {
                    return oldItems[oldItemPosition].hash == newItems[newItemPosition].hash
                }
            })
        }

        binding.recyclerView.apply {
            tag = "rv_0"
            layoutManager = object : SmoothScrollLinearLayoutManager(context, RecyclerView.VERTICAL, false) {
                // This lays out 3240 px beyond the visible area so upcoming sections are bound
                // before the user scrolls to them.
                override fun getExtraLayoutSpace(state: RecyclerView.State): Int = 3240
                override fun getInitialPrefetchItemCount(): Int = 10
            }
            setItemViewCacheSize(10)
            // Offsets are set per row layout, so ranking and plain grid rows get two non-zero
            // sides and the other three types get one; edge offsets apply except at the top.
            addItemDecoration(
                FlexibleItemDecoration(context)
                    .addItemViewType(R.layout.vh_featured_grid_ranking, 0, 8, 0, 8)
                    .addItemViewType(R.layout.vh_featured_grid_carousel, 0, 0, 0, 8)
                    .addItemViewType(R.layout.vh_featured_grid_rectangle_item, 0, 0, 0, 8)
                    .addItemViewType(R.layout.vh_featured_grid_all_readable_item, 0, 0, 0, 8)
                    .addItemViewType(R.layout.vh_featured_grid, 0, 8, 0, 8)
                    .withEdge(true)
                    .withTopEdge(false)
            )
            this.adapter = adapter
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on return, so
            // the collector sees the current state again after coming back to the foreground.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect { state ->
                    Timber.tag(logTag).v("view state: ${state.javaClass.simpleName}")
                    when (state) {
                        RecommendedViewState.Init -> {
                            // Init is the only state that starts a fetch by itself.
                            viewModel.fetchFeaturedSections()
                        }

                        is RecommendedViewState.Loading -> {
                            // A background reload keeps the existing list on screen instead of
                            // replacing it with the loading layout.
                            if (state.background) {
                                showView(binding, ViewType.Main)
                            } else {
                                showView(binding, ViewType.Loading)
                            }
                        }

                        is RecommendedViewState.Success -> {
                            refreshRecommendationGrid(binding, state.featuredSections)
                            showView(binding, ViewType.Main)
                            // HomeViewModel is told on both outcomes, and null signals that
                            // loading failed.
                            homeViewModel.loadRecommendedComplete(state.featuredSections)
                        }

                        RecommendedViewState.Failed -> {
                            showView(binding, ViewType.Error)
                            homeViewModel.loadRecommendedComplete(null)
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                homeViewModel.reloadFeaturedEvent.collect {
                    // A non-null value means a reload is pending, and consuming it after starting
                    // the fetch keeps a restarted collector from handling the same event twice.
                    if (it != null) {
                        Timber.tag(logTag).v("received: reloadEvent")
                        viewModel.fetchFeaturedSections()
                        homeViewModel.consumeReloadFeaturedEvent()
                    }
                }
            }
        }
    }

    internal fun showView(
        binding: FragmentRecommendedBinding,
        type: ViewType
    ) {
        // Exactly one of the three views is visible, and INVISIBLE rather than GONE keeps their
        // layout space.
        binding.recyclerView.isInvisible = type != ViewType.Main
        binding.loadingLayout.isInvisible = type != ViewType.Loading
        binding.networkErrorView.isInvisible = type != ViewType.Error
    }

    internal fun refreshRecommendationGrid(
        binding: FragmentRecommendedBinding,
        featuredSections: List<FeaturedSection>,
    ) {
        val list = toGrid(featuredSections)
        val adapter = binding.recyclerView.adapter as GridAdapter
        adapter.items = list

        // The second argument of updateDataSet turns animation on or off, so a rebuilt view gets
        // the list without animation and later refreshes animate.
        if (isRecreate) {
            isRecreate = false
            adapter.updateDataSet(list, false)
        } else {
            adapter.updateDataSet(list, true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // This runs before _binding is cleared because binding throws afterwards. If a carousel
        // row is still laid out, its view holder is cleared.
        binding.root.findViewById<ViewGroup>(R.id.carousel_layout)?.let {
            (binding.recyclerView.findContainingViewHolder(it) as? FeaturedCarouselGridItem.ViewHolder)?.let { viewHolder ->
                viewHolder.clear()
            }
        }
        isRecreate = true
        _binding = null
    }

    /**
     * Sections of type carousel, rectangle or any unknown type are skipped when they have no
     * items, while allReadable and ranking are always added. For example, [carousel with 0 items,
     * ranking, "x" with 2 items] becomes [FeaturedRankingGridItem, FeaturedGridItem].
     */
    private fun toGrid(featuredSections: List<FeaturedSection>): List<RecommendedFlexibleItem<*>> {
        val gridItems = mutableListOf<RecommendedFlexibleItem<*>>()
        featuredSections.forEach { section ->
            when (section.type) {
                "carousel" -> if (section.sectionItems.isNotEmpty()) {
                    gridItems.add(
                        FeaturedCarouselGridItem(
                            section,
                            kpiLogger,
                            { l ->
                                reproLogger.trackFeaturedGridTap()
                                homeViewModel.openEpisodeList(l)
                            },
                        ),
                    )
                }

                "rectangle" -> if (section.sectionItems.isNotEmpty()) {
                    gridItems.add(
                        FeaturedRectangleGridItem(section),
                    )
                }

                "allReadable" -> gridItems.add(
                    FeaturedAllReadableGridItem(
                        section = section,
                        db = db,
                        kpiLogger = kpiLogger,
                        openEpisodeList = { titleId ->
                            reproLogger.trackFeaturedGridTap()
                            homeViewModel.openEpisodeList(titleId)
                        },
                    ),
                )

                "ranking" -> gridItems.add(
                    FeaturedRankingGridItem(
                        section = section,
                        kpiLogger = kpiLogger,
                        openEpisodeList = { titleId ->
                            reproLogger.trackFeaturedGridTap()
                            homeViewModel.openEpisodeList(titleId)
                        },
                    ),
                )

                else -> if (section.sectionItems.isNotEmpty()) {
                    gridItems.add(
                        FeaturedGridItem(
                            section,
                            db,
                            kpiLogger,
                            { titleId ->
                                reproLogger.trackFeaturedGridTap()
                                homeViewModel.openEpisodeList(titleId)
                            },
                            { section -> homeViewModel.openFeaturedSection(section) },
                        ),
                    )
                }
            }
        }

        return gridItems
    }

    /**
     * These values are the three screens that showView chooses between.
     */
    enum class ViewType {
        Main,
        Loading,
        Error,
    }
}
