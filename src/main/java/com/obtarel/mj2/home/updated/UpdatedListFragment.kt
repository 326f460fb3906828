/*
 * Shows one weekday's updated-manga list as a vertical RecyclerView. The weekday comes from the
 * fragment arguments. Each Success state from the parent-scoped view model is narrowed to the
 * update dated on that weekday and flattened into rows: normal grid rows with MREC ad rows between
 * them, suspended and previous sections three per row, then a footer. The first state builds the
 * adapter, and later states resubmit rows only when shouldReloadTabs is set. A tap is traced back
 * to its section and flat position for a KPI log, then the activity-scoped home view model opens
 * the episode list.
 */
package com.obtarel.mj2.home.updated

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.obtarel.mj.App
import com.obtarel.mj.R
import com.obtarel.mj.common.logs.ReproLogger
import com.obtarel.mj.data.repository.models.Updates.Update
import com.obtarel.mj.data.repository.models.Updates.Update.UpdatedSectionType
import com.obtarel.mj.databinding.FragmentUpdatedListBinding
import com.obtarel.mj2.home.HomeViewModel
import com.obtarel.mj2.logs.kpi.KpiLogger
import com.obtarel.mj2.logs.kpi.logs.UpdatedLogs
import com.obtarel.mj2.util.ViewModelFactory
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class UpdatedListFragment : Fragment(R.layout.fragment_updated_list) {
    /**
     * Non-null only between onViewCreated and onDestroyView. The binding getter throws outside
     * that window.
     */
    private var _binding: FragmentUpdatedListBinding? = null
    /**
     * Created only when arguments are present. toGridItems reads adView only when ads are on, and
     * it throws if the view was never built.
     */
    private var _adView: MaxAdView? = null

    internal val binding: FragmentUpdatedListBinding
        get() = _binding!!

    val adView: MaxAdView
        get() = _adView!!

    @Inject lateinit var homeViewModelFactory: ViewModelFactory<HomeViewModel>
    /**
     * Scoped to the activity, so navigation goes through the view model shared by the host screen.
     */
    private val homeViewModel: HomeViewModel by activityViewModels { homeViewModelFactory }

    @Inject lateinit var kpiLogger: KpiLogger

    @Inject lateinit var reproLogger: ReproLogger

    @Inject lateinit var viewModelFactory: ViewModelFactory<UpdatedViewModel>
    /**
     * Scoped to the parent fragment, so every day tab reads the same pageState and
     * scrollToTopEvent. requireParentFragment throws if this fragment is hosted directly by an
     * activity.
     */
    internal val viewModel: UpdatedViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
    ) { viewModelFactory }

    /**
     * Null until the first Success state. Its nullness decides between building the adapter and
     * resubmitting rows.
     */
    internal var updatedListAdapter: UpdatedListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as App).appComponent.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        _binding = FragmentUpdatedListBinding.bind(view)
        // Without arguments, no ad view is built and neither collector starts.
        arguments?.let { bundle ->
            val day = getDayOfWeek(bundle)

            val adUnit = resources.getString(R.string.max_ad_unit_update_mrec)
            // One MREC view, sized 300x250 dp, is shared by every ad row of this list. The extra
            // parameter is set before auto refresh is stopped.
            _adView =
                MaxAdView(adUnit, MaxAdFormat.MREC, requireContext().applicationContext).apply {
                    layoutParams =
                        FrameLayout.LayoutParams(
                            AppLovinSdkUtils.dpToPx(requireContext(), 300),
                            AppLovinSdkUtils.dpToPx(requireContext(), 250),
                        )
                    setExtraParameter("allow_pause_auto_refresh_immediately", "true")
                    stopAutoRefresh()
                }

            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.pageState
                        .filterIsInstance<UpdatedViewState.Success>()
                        .collect { state ->
                            val shouldReloadTabs = state.shouldReloadTabs
                            val isAdOn = state.isAdOn
                            // first throws if no update falls on this weekday. DAY_OF_WEEK is
                            // computed in the default time zone on the Calendar scale, where
                            // Sunday is 1 and Saturday is 7.
                            val update =
                                state.updates.updates.first {
                                    val calendar = Calendar.getInstance()
                                    calendar.time = it.date
                                    val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
                                    dayOfWeek == day
                                }

                            when {
                                // If the adapter exists and shouldReloadTabs is false, the list is
                                // left as it is, but thumbnails are still prefetched.
                                updatedListAdapter == null -> setupRecyclerView(binding, update, isAdOn)
                                shouldReloadTabs -> updateData(update, isAdOn)
                            }
                            prefetchThumbnails(update)
                        }
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // Runs only while resumed, so scroll-to-top events reaching this tab while it is
                // merely started are not handled.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.scrollToTopEvent.collect {
                        binding.recyclerView.smoothScrollToPosition(0)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ad view is destroyed and then detached from whatever row container holds it, so the
        // next view can build its own.
        _adView?.destroy()
        (_adView?.parent as? ViewGroup)?.removeView(_adView)
        _adView = null
        updatedListAdapter = null
        _binding = null
    }

    internal fun setupRecyclerView(
        binding: FragmentUpdatedListBinding,
        update: Update,
        isAdOn: Boolean,
    ) {
        // The tap callback keeps this first update. Later submits from updateData do not replace
        // it.
        val adapter = UpdatedListAdapter { onTapManga(update, it) }
        adapter.submitList(update.toGridItems(isAdOn))
        updatedListAdapter = adapter
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    internal fun updateData(
        update: Update,
        isAdOn: Boolean,
    ) {
        updatedListAdapter?.submitList(update.toGridItems(isAdOn))
    }

    /**
     * Fetches every section's grid image into Picasso's cache with no target, so later binds can
     * load from the cache.
     */
    internal fun prefetchThumbnails(update: Update) {
        val urls =
            update.sections
                .flatMap {
                    it.mangas
                }.map { it.gridImageUrl }
        for (url in urls) {
            Picasso.get().load(url).fetch()
        }
    }

    private fun onTapManga(
        update: Update,
        id: Long,
    ) {
        // Pairs are flattened in the order of update.sections. For example, with a normal section
        // of 3 and a suspended section of 2, the second suspended manga gets index 4. This is its
        // position among all mangas, not its adapter row.
        val pairs =
            update.sections
                .flatMap { section ->
                    section.mangas.map { manga ->
                        Pair(section.type, manga)
                    }
                }
        val index = pairs.indexOfFirst { (_, manga) -> manga.id == id }
        // An id missing from the update gives index -1, so the tap is ignored with no log and no
        // navigation.
        val pair = pairs.getOrNull(index) ?: return
        val (sectionType, manga) = pair
        val logSectionType =
            when (sectionType) {
                UpdatedSectionType.NormalUpdate -> UpdatedLogs.TapManga.SectionType.Normal
                UpdatedSectionType.Suspended -> UpdatedLogs.TapManga.SectionType.Suspended
                UpdatedSectionType.PreviousUpdate -> UpdatedLogs.TapManga.SectionType.Previous
            }
        kpiLogger.send(
            UpdatedLogs.TapManga(
                index,
                manga.id,
                manga.labelLeft?.id ?: -1,
                logSectionType,
            ),
        )
        homeViewModel.openEpisodeList(manga.id)
    }

    /**
     * As a side effect, sets the title from the update's date, but only when a normal section
     * exists.
     */
    private fun Update.toGridItems(isAdOn: Boolean): List<UpdatedListRowData> =
        buildList<UpdatedListRowData> {
            sections.firstOrNull { it.type == UpdatedSectionType.NormalUpdate }?.let { updatedSection ->
                binding.title.text = SimpleDateFormat("M月d日 (E) 更新作品", Locale.JAPANESE).format(date)
                val iterator = updatedSection.mangas.listIterator()
                // An empty normal section gives a single EmptyItem and no ad rows.
                if (!iterator.hasNext()) {
                    add(EmptyItem())
                } else {
                    run {
                        // If the first manga has a card image, it fills a row alone. Otherwise it
                        // is paired: for five mangas this gives rows (1,2), (3,4) and (5,null).
                        if (updatedSection.mangas.first().cardGridImageUrl != null) {
                            add(OneRow(iterator.next()))
                        } else {
                            add(
                                TwoRow(
                                    iterator.next(),
                                    if (iterator.hasNext()) iterator.next() else null,
                                ),
                            )
                        }
                        // Counts rows already added, including the first one, whatever its kind.
                        var counter = 1
                        while (iterator.hasNext()) {
                            add(
                                TwoRow(
                                    iterator.next(),
                                    if (iterator.hasNext()) iterator.next() else null,
                                ),
                            )
                            // counter reaches 3 after the third row, and then 7, 11, 15. The
                            // counter > 4 guard keeps the modulo branch from matching 3 a second
                            // time.
                            counter += 1
                            // An ad after the third row, then after every fourth row
                            when {
                                counter == 3 && isAdOn -> UpdatedListMaxAdItem(adView)
                                (counter + 1) % 4 == 0 && isAdOn && counter > 4 -> UpdatedListMaxAdItem(adView)
                                else -> null
                            }?.let { add(it) }
                        }
                    }
                }
            }
            sections.firstOrNull { it.type == UpdatedSectionType.Suspended }?.let { section ->
                buildList<UpdatedListRowData> {
                    add(UpdatedSubHeaderSuspended())
                    // chunked never yields an empty chunk, so three[0] is safe. The last chunk may
                    // hold one or two mangas, padded with null.
                    section.mangas.chunked(3).forEach { three ->
                        add(ThreeRow(three[0], three.getOrNull(1), three.getOrNull(2)))
                    }
                }
            }?.let { addAll(it) }
            sections.firstOrNull { it.type == UpdatedSectionType.PreviousUpdate }?.let { section ->
                buildList<UpdatedListRowData> {
                    add(UpdatedSubHeaderPrevious())
                    section.mangas.chunked(3).forEach { three ->
                        add(ThreeRow(three[0], three.getOrNull(1), three.getOrNull(2)))
                    }
                }
            }?.let { addAll(it) }
            // Always added, so even an update with no matching sections shows a footer.
            add(UpdatedFooter())
        }.toList()

    companion object {
        // dayOfWeek must use the Calendar.DAY_OF_WEEK scale, because it is compared against that
        // value.
        fun generate(dayOfWeek: Int): UpdatedListFragment =
            UpdatedListFragment().apply {
                val args = Bundle()
                args.putInt(KEY_UPDATE_DAY_OF_WEEK, dayOfWeek)
                arguments = args
            }

        // Returns 0 if the key is missing. 0 matches no Calendar weekday, so the first lookup in
        // onViewCreated would throw.
        private fun getDayOfWeek(bundle: Bundle): Int = bundle.getInt(KEY_UPDATE_DAY_OF_WEEK)

        private const val KEY_UPDATE_DAY_OF_WEEK = "key_update_date"
    }
}
