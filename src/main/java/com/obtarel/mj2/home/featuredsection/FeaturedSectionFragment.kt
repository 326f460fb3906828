package com.obtarel.mj2.home.featuredsection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.obtarel.mj.App
import com.obtarel.mj.data.repository.models.FeaturedSectionItem
import com.obtarel.mj2.common.LifecycleHandler
import com.obtarel.mj2.logs.kpi.KpiLogger
import com.obtarel.mj2.logs.kpi.logs.FeaturedList
import com.obtarel.mj2.theme.MjTheme
import com.obtarel.mj2.util.ViewModelFactory
import com.obtarel.mj2.util.rememberClickable
import com.obtarel.mj2.util.runIfClickable
import javax.inject.Inject

class FeaturedSectionFragment : Fragment() {

    @Inject
    lateinit var kpiLogger: KpiLogger

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FeaturedSectionViewModel>

    private val viewModel: FeaturedSectionViewModel by viewModels { viewModelFactory }

    /**
     * Read from the navigation arguments on every access rather than cached; throws if the
     * fragment was created without arguments, so callers cannot fall back to a default section.
     */
    private val sectionId: Long
        get() = arguments?.let {
            FeaturedSectionFragmentArgs.fromBundle(it)
        }?.sectionId ?: throw IllegalStateException("sectionId not set")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as App).appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            // Disposes the composition when the view tree lifecycle is destroyed, which ties it to
            // the fragment's view rather than to the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MjTheme {
                    val state by viewModel.state.collectAsState()
                    val clickable = rememberClickable()

                    FeaturedSectionPage(
                        state = state,
                        onItemClick = clickable.runIfClickable(remember {{ featuredSectionItem: FeaturedSectionItem ->
                            kpiLogger.send(
                                FeaturedList.TapItem(
                                    sectionId = sectionId,
                                    mangaId = featuredSectionItem.mangaId,
                                    itemId = featuredSectionItem.id
                                )
                            )
                            navigateToEpisodeList(featuredSectionItem.mangaId)
                        }}),
                        onNavigateUp = clickable.runIfClickable(remember { { navigateUp() } }),
                        onRetry = clickable.runIfClickable(
                            remember {{ viewModel.fetchSection(sectionId, bypassCache = true) }}
                        ),
                    )

                    // The system back press takes the same navigateUp path as the toolbar arrow,
                    // so both exits behave alike.
                    BackHandler(onBack = remember { { navigateUp() } })

                    LifecycleHandler(
                        onAppear = remember {{
                            kpiLogger.send(
                                FeaturedList.Appear(sectionId = sectionId)
                            )
                            // Runs on each appear, not only on the first creation, and uses the
                            // cache; only the retry action forces bypassCache = true.
                            viewModel.fetchSection(sectionId, bypassCache = false)
                        }}
                    )
                }
            }
        }
    }
}
