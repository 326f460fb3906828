/*
 * Hosts the updates page: it binds the layout, wires up the tabs, pager and reload button, and
 * reacts to two flows while the view is at least STARTED. The load state of the fragment-scoped
 * UpdatedViewModel chooses which view shows and starts the first fetch. The reload event of the
 * activity-scoped HomeViewModel triggers a refetch. Dependencies are injected in onCreate, before
 * either view model is first read.
 */
package com.obtarel.mj2.home.updated

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.obtarel.mj.App
import com.obtarel.mj.R
import com.obtarel.mj.databinding.FragmentUpdatedBinding
import com.obtarel.mj2.home.HomeViewModel
import com.obtarel.mj2.logs.kpi.KpiLogger
import com.obtarel.mj2.logs.kpi.logs.UpdatedLogs
import com.obtarel.mj2.util.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.launch

// 「更新」ページ: 曜日タブと、曜日ごとの UpdatedListFragment を並べたページャ
class UpdatedFragment : Fragment(R.layout.fragment_updated) {

    @Inject
    lateinit var homeViewModelFactory: ViewModelFactory<HomeViewModel>
    /**
     * This view model is activity-scoped, so the same HomeViewModel instance is shared across the
     * activity. Its factory is read lazily on first access, after onCreate has injected it.
     */
    internal val homeViewModel: HomeViewModel by activityViewModels { homeViewModelFactory }

    /**
     * Scoped to this fragment; the day pages (UpdatedListFragment) share it through their parent.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<UpdatedViewModel>
    internal val viewModel: UpdatedViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var kpiLogger: KpiLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        // The injection below must finish before onViewCreated reads either view model, because
        // their delegates use the injected factories.
        super.onCreate(savedInstanceState)
        (requireActivity().application as App).appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentUpdatedBinding.bind(view)

        binding.setReloadButtonClickListener { onTapReload() }
        binding.setupTabs(
            requireContext(),
            onTabClick = { sendLog(UpdatedLogs.TapIndex()) },
            onTabReselected = { viewModel.scrollToTop() },
        )
        binding.setupViewPager { sendLog(UpdatedLogs.Swipe()) }

        // repeatOnLifecycle cancels collection below STARTED and restarts it on return, so the
        // current state is handled again each time.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect { state ->
                    when (val loadState = state.loadState) {
                        // Init means no load has started yet, so seeing it starts the first fetch.
                        UpdatedViewState.LoadState.Init -> viewModel.fetchUpdatedMangas()

                        // A silent reload keeps the pages on screen.
                        is UpdatedViewState.LoadState.Loading -> binding.showView(
                            if (loadState.silent) UpdatedFragmentViewType.Main else UpdatedFragmentViewType.Loading
                        )

                        UpdatedViewState.LoadState.Success -> {
                            // The pages are set up once per view; later loads reach them through
                            // the view model's page state.
                            val data = state.data
                            // If Success arrives without data, the pager keeps no adapter while
                            // the main view is shown.
                            if (binding.viewPager.adapter == null && data != null) {
                                binding.setUpdates(this@UpdatedFragment, data.updatedDataLists.map { it.date })
                            }
                            binding.showView(UpdatedFragmentViewType.Main)
                        }

                        UpdatedViewState.LoadState.Failed -> binding.showView(UpdatedFragmentViewType.Error)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                homeViewModel.reloadUpdatedEvent.collect {
                    // A null value means there is no pending reload.
                    if (it != null) {
                        viewModel.fetchUpdatedMangas()
                        // The event is cleared after the fetch starts, so a restarted collection
                        // does not fetch again for the same event.
                        homeViewModel.consumeReloadUpdatedEvent()
                    }
                }
            }
        }
    }
}
