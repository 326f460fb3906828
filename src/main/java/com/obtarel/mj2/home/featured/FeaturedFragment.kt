/*
 * Renders the featured home tab as Compose content inside a view-based fragment layout. Dagger
 * injection in onCreate fills the factories and loggers that onViewCreated reads when it builds
 * the content. The home view model is shared with the host activity, while the featured view model
 * belongs to this fragment. Section and manga taps are converted to Long ids and forwarded to the
 * home view model.
 */
package com.obtarel.mj2.home.featured

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.obtarel.mj.App
import com.obtarel.mj.R
import com.obtarel.mj.common.logs.FirebaseLogger
import com.obtarel.mj.common.logs.ReproLogger
import com.obtarel.mj.data.repository.DebugSettingsRepository
import com.obtarel.mj.databinding.FragmentFeaturedBinding
import com.obtarel.mj2.home.HomeViewModel
import com.obtarel.mj2.home.featured.ui.FeaturedTab
import com.obtarel.mj2.logs.kpi.KpiLogger
import com.obtarel.mj2.theme.MjTheme
import com.obtarel.mj2.util.ViewModelFactory
import javax.inject.Inject

class FeaturedFragment : Fragment(R.layout.fragment_featured) {

    @Inject
    lateinit var homeViewModelFactory: ViewModelFactory<HomeViewModel>
    /**
     * Scoped to the host activity, so fragments of that activity share one instance; the factory
     * is only read on first access, which must come after injection.
     */
    private val homeViewModel: HomeViewModel by activityViewModels { homeViewModelFactory }

    @Inject
    lateinit var featuredViewModelFactory: ViewModelFactory<FeaturedViewModel>
    /**
     * Fragment-scoped, so it survives configuration changes but not the fragment's removal.
     */
    private val featuredViewModel: FeaturedViewModel by viewModels { featuredViewModelFactory }

    @Inject
    lateinit var kpiLogger: KpiLogger

    @Inject
    lateinit var reproLogger: ReproLogger

    @Inject
    lateinit var firebaseLogger: FirebaseLogger

    @Inject
    lateinit var debugSettingsRepository: DebugSettingsRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as App).appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentFeaturedBinding.bind(view)
        binding.composeView.apply {
            // Ties disposal to the fragment's view lifecycle, so the composition is torn down with
            // the view even while the fragment stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MjTheme(
                    kpiLogger,
                    reproLogger,
                    firebaseLogger,
                    debugSettingsRepository.debugSettings,
                ) {
                    FeaturedTab(
                        homeViewModel,
                        featuredViewModel,
                        onSectionClick = { homeViewModel.openFeaturedSection(it.toLong()) },
                        onMangaClick = { id ->
                            reproLogger.trackFeaturedGridTap()
                            homeViewModel.openEpisodeList(id.toLong())
                        },
                    )
                }
            }
        }
    }
}
