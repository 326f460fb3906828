/*
 * Shows a featured section inside a fragment. Dependencies are injected in onCreate, and the view
 * is a ComposeView that collects the view model's state and renders it through
 * FeaturedSectionPage. The page chooses the app bar title and the body (loading, item list, or
 * failure with retry) from the current FeaturedSectionState, and cross-fades between bodies. User
 * actions come back as callbacks. Item taps log a KPI event and navigate, back actions call
 * navigateUp, and retry refetches with forceReload. Each appearance logs a KPI event and requests
 * the section.
 */
package com.obtarel.mj2.home.featuredsection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.obtarel.mj.App
import com.obtarel.mj.data.repository.models.FeaturedSectionItem
import com.obtarel.mj2.common.LifecycleHandler
import com.obtarel.mj2.common.ui.FailedScreen
import com.obtarel.mj2.common.ui.LoadingScreen
import com.obtarel.mj2.logs.kpi.KpiLogger
import com.obtarel.mj2.logs.kpi.logs.FeaturedList
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTheme
import com.obtarel.mj2.util.ViewModelFactory
import com.obtarel.mj2.util.rememberClickLock
import javax.inject.Inject

class FeaturedSectionFragment : Fragment() {

    @Inject
    lateinit var kpiLogger: KpiLogger

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FeaturedSectionViewModel>

    /**
     * The delegate is lazy and reads viewModelFactory on first access, which happens during
     * composition, so the injection in onCreate must already have run.
     */
    private val viewModel: FeaturedSectionViewModel by viewModels { viewModelFactory }

    /**
     * Read again from the fragment arguments on every access. It throws IllegalStateException when
     * the fragment has no arguments bundle.
     */
    private val sectionId: Long
        get() = arguments?.let {
            FeaturedSectionFragmentArgs.fromBundle(it)
        }?.sectionId ?: throw IllegalStateException("sectionId not set")

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs here, before onCreateView, because the composed content reads the
        // lateinit kpiLogger and the factory-backed viewModel.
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
            // Disposal of the composition is tied to the fragment's view lifecycle, so the
            // composition is torn down when the view is destroyed rather than when the ComposeView
            // detaches from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MjTheme {
                    // collectAsState without an initial value starts from the StateFlow's current
                    // value, and each new emission recomposes the page.
                    val state by viewModel.state.collectAsState()
                    val clickable = rememberClickLock()

                    // Each callback is held in remember so the same lambda instance survives
                    // recomposition before it is passed through clickable.
                    FeaturedSectionPage(
                        state = state,
                        onClickItem = clickable(remember<(FeaturedSectionItem) -> Unit> {{ featuredSectionItem: FeaturedSectionItem ->
                            kpiLogger.send(
                                FeaturedList.TapItem(
                                    sectionId = sectionId,
                                    mangaId = featuredSectionItem.mangaId,
                                    itemId = featuredSectionItem.id
                                )
                            )
                            navigateToEpisodeList(featuredSectionItem.mangaId)
                        }}),
                        onClickBack = clickable(remember { { navigateUp() } }),
                        onClickReload = clickable(
                            remember {{ viewModel.fetchSection(sectionId, forceReload = true) }}
                        ),
                    )

                    // The system back press takes the same navigateUp path as the app bar's back
                    // arrow.
                    BackHandler(onBack = remember { { navigateUp() } })

                    LifecycleHandler(
                        onAppear = remember {{
                            kpiLogger.send(
                                FeaturedList.Appear(sectionId = sectionId)
                            )
                            // Runs on each appear, not only on the first creation, and uses the
                            // cache; only the retry action forces forceReload = true.
                            viewModel.fetchSection(sectionId, forceReload = false)
                        }}
                    )
                }
            }
        }
    }
}

@Composable
fun FeaturedSectionPage(
    state: FeaturedSectionState,
    onClickItem: (item: FeaturedSectionItem) -> Unit,
    onClickBack: () -> Unit,
    onClickReload: () -> Unit,
) {
    Scaffold(
        topBar = {
            val title = when (state) {
                // The bar shows an empty title until a section has loaded, and also when the
                // loaded section's title is null.
                FeaturedSectionState.Init,
                FeaturedSectionState.Loading,
                FeaturedSectionState.Failed,
                -> ""
                is FeaturedSectionState.Success -> state.featuredSection.title ?: ""
            }
            AppBar(barTitle = title, onClickBack = onClickBack)
        },
        backgroundColor = MjColors.grayscale03,
        content = { paddingValues ->
            Box(
                modifier = Modifier.padding(paddingValues),
                contentAlignment = Alignment.TopStart
            ) {
                // Crossfade animates whenever the state value changes, including between two
                // Success values with different data. Each branch renders from targetState rather
                // than from the outer state, so the content that is fading out keeps its own data.
                Crossfade(targetState = state) { targetState ->
                    when (targetState) {
                        FeaturedSectionState.Init,
                        FeaturedSectionState.Loading,
                        -> LoadingScreen()
                        is FeaturedSectionState.Success -> {
                            // isReadMore is true only when the section type equals "readMore"
                            // exactly; any other value gives false.
                            FeaturedSectionScreen(
                                list = targetState.featuredSection.sectionItems,
                                isReadMore = targetState.featuredSection.type == "readMore",
                                onClickItem = onClickItem
                            )
                        }
                        FeaturedSectionState.Failed -> {
                            // This retry button is the only place the page calls onClickReload,
                            // which refetches with forceReload = true.
                            FailedScreen(
                                message = stringResource(com.obtarel.mj.R.string.error_view_error_label),
                                buttonLabel = stringResource(com.obtarel.mj.R.string.error_view_error_button_label),
                                buttonClick = onClickReload
                            )
                        }
                    }
                }
            }
        }
    )
}

@Composable
internal fun FeaturedSectionScreen(
    list: List<FeaturedSectionItem>,
    isReadMore: Boolean,
    onClickItem: (FeaturedSectionItem) -> Unit,
) {
    // Passes the list, the flag and the click callback to ItemList unchanged.
    ItemList(
        list = list,
        isReadMore = isReadMore,
        onClickItem = onClickItem
    )
}
