/*
 * Renders the featured home tab from FeaturedViewModel state. The public composable starts the
 * first load when the state is Init and reloads when HomeViewModel publishes a reload event,
 * handing that event back once it is handled. A successful result goes to the private overload,
 * which lays out one keyed LazyColumn item per known section type. Each tap in that list is logged
 * through the KPI logger and then routed as a ClickType to the section or manga callback. A failed
 * result shows a retry screen, and a crossfaded loading screen is emitted after either while
 * isLoading is true.
 */
package com.obtarel.mj2.home.featured.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.obtarel.mj.FeaturedQuery
import com.obtarel.mj.R
import com.obtarel.mj2.common.ui.FailedScreen
import com.obtarel.mj2.home.HomeViewModel
import com.obtarel.mj2.home.featured.FeaturedState
import com.obtarel.mj2.home.featured.FeaturedViewModel
import com.obtarel.mj2.home.featured.ui.carousel.CarouselSection
import com.obtarel.mj2.home.featured.ui.newarrivals.NewArrivalsSection
import com.obtarel.mj2.home.featured.ui.pickup.PickupSection
import com.obtarel.mj2.home.featured.ui.pickupcardgrid.PickupCardGridSection
import com.obtarel.mj2.home.featured.ui.ranking.RankingSection
import com.obtarel.mj2.home.featured.ui.readmore.ReadMoreSection
import com.obtarel.mj2.home.featured.ui.rectangle.RectangleSection
import com.obtarel.mj2.logs.kpi.LocalKpiLogger
import com.obtarel.mj2.logs.kpi.logs.FeaturedTop
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.util.rememberClickLock
import timber.log.Timber

@Composable
fun FeaturedTab(
    homeViewModel: HomeViewModel,
    viewModel: FeaturedViewModel = hiltViewModel(),
    onSectionClick: (Int) -> Unit = { _ -> },
    onMangaClick: (Int) -> Unit = { _ -> },
) {
    val state by viewModel.state.collectAsState()
    // Every handler passed to the content and to the retry button is wrapped by this lock first,
    // so the lock's rules apply to all of them.
    val onClick = rememberClickLock()
    // Keyed on state, so this reruns on every new state. The Init check limits the automatic load
    // to the initial state, so later states do not trigger it again.
    LaunchedEffect(state) {
        if (state == FeaturedState.Init) {
            viewModel.loadData(true)
        }
    }
    val reloadEvent by homeViewModel.reloadFeaturedEvent.collectAsState()
    // A non-null reloadEvent means a reload request is pending. It is consumed only after loadData
    // has been started for it.
    LaunchedEffect(reloadEvent) {
        if (reloadEvent != null) {
            Timber.tag("FeaturedTab").v("received: reloadEvent")
            // This reload passes false, while the initial load and the retry button pass true.
            viewModel.loadData(false)
            homeViewModel.consumeReloadFeaturedEvent()
        }
    }

    // While result is null, for example before the first load completes, nothing from this block
    // is drawn and only the loading crossfade can appear.
    state.result?.let { result ->
        if (result.isSuccess) {
            // This getOrThrow cannot throw, because isSuccess was checked just above.
            val data = result.getOrThrow()
            // Each ClickType is turned back into a bare id: Section carries sectionId and Manga
            // carries mangaId.
            FeaturedTab(data, onClick(click = { type: ClickType ->
                when (type) {
                    is ClickType.Section -> onSectionClick(type.sectionId)
                    is ClickType.Manga -> onMangaClick(type.mangaId)
                }
            }))
        } else {
            // Retry calls loadData(true), the same call as the initial load.
            FailedScreen(
                stringResource(id = R.string.error_view_error_label),
                stringResource(id = R.string.error_view_error_button_label),
                buttonClick = onClick(click = { viewModel.loadData(true) }),
            )
        }
    }

    // The crossfade animates between isLoading true and false. The false branch emits nothing, so
    // the loading screen fades out over whatever result content is already shown.
    Crossfade(
        targetState = state.isLoading,
        label = "is_loading",
    ) {
        if (it) {
            LoadingScreen()
        }
    }
}

/**
 * When data.featured is null, this overload draws nothing at all.
 */
@Composable
private fun FeaturedTab(
    data: FeaturedQuery.Data,
    onClick: (ClickType) -> Unit,
) {
    val logger = LocalKpiLogger.current
    // This connection lets nested scroll deltas from the list reach an enclosing Android View
    // parent.
    val nestedScrollInteropConnection = rememberNestedScrollInteropConnection()
    data.featured?.let { featured ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MjColors.grayscale03)
                .nestedScroll(nestedScrollInteropConnection),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Sections appear in the order of the response, each keyed by its sectionID.
            // LazyColumn requires item keys to be unique, so sectionIDs must not repeat within one
            // response.
            featured.sections.forEach { sec ->
                when (sec) {
                    is FeaturedQuery.Data.Featured.CarouselSectionSection -> {
                        item(key = sec.sectionID) {
                            // The trailing lambda receives the tapped manga id. It logs TapItem
                            // with the section id before navigating to the manga.
                            CarouselSection(sec) {
                                logger.send(FeaturedTop.TapItem(sec.sectionID, it))
                                onClick(ClickType.Manga(it))
                            }
                        }
                    }
                    is FeaturedQuery.Data.Featured.NewArrivalsSectionSection -> {
                        item(key = sec.sectionID) {
                            // In two-callback sections, the first lambda handles the load-more
                            // button: it logs TapLoadMoreButton and opens the section. The
                            // trailing lambda handles taps on individual items.
                            NewArrivalsSection(sec, {
                                logger.send(FeaturedTop.TapLoadMoreButton(sec.sectionID))
                                onClick(ClickType.Section(sec.sectionID))
                            }) {
                                logger.send(FeaturedTop.TapItem(sec.sectionID, it))
                                onClick(ClickType.Manga(it))
                            }
                        }
                    }
                    is FeaturedQuery.Data.Featured.PickupCardGridSectionSection -> {
                        item(key = sec.sectionID) {
                            PickupCardGridSection(sec, {
                                logger.send(FeaturedTop.TapLoadMoreButton(sec.sectionID))
                                onClick(ClickType.Section(sec.sectionID))
                            }) {
                                logger.send(FeaturedTop.TapItem(sec.sectionID, it))
                                onClick(ClickType.Manga(it))
                            }
                        }
                    }
                    is FeaturedQuery.Data.Featured.PickupSectionSection -> {
                        item(key = sec.sectionID) {
                            PickupSection(sec, {
                                logger.send(FeaturedTop.TapLoadMoreButton(sec.sectionID))
                                onClick(ClickType.Section(sec.sectionID))
                            }) {
                                logger.send(FeaturedTop.TapItem(sec.sectionID, it))
                                onClick(ClickType.Manga(it))
                            }
                        }
                    }
                    is FeaturedQuery.Data.Featured.RankingSectionSection -> {
                        item(key = sec.sectionID) {
                            RankingSection(sec) {
                                logger.send(FeaturedTop.TapItem(sec.sectionID, it))
                                onClick(ClickType.Manga(it))
                            }
                        }
                    }
                    is FeaturedQuery.Data.Featured.ReadMoreSectionSection -> {
                        item(key = sec.sectionID) {
                            ReadMoreSection(sec, {
                                logger.send(FeaturedTop.TapLoadMoreButton(sec.sectionID))
                                onClick(ClickType.Section(sec.sectionID))
                            }) {
                                logger.send(FeaturedTop.TapItem(sec.sectionID, it))
                                onClick(ClickType.Manga(it))
                            }
                        }
                    }
                    is FeaturedQuery.Data.Featured.RectangleSectionSection -> {
                        item(key = sec.sectionID) {
                            RectangleSection(sec) {
                                // This handler does not use any tapped id. It always targets the
                                // first item's mangaID, and when there are no items or that id is
                                // null, the tap is dropped without a log entry.
                                sec.items.firstOrNull()?.mangaID?.let { mangaId ->
                                    logger.send(FeaturedTop.TapItem(sec.sectionID, mangaId))
                                    onClick(ClickType.Manga(mangaId))
                                }
                            }
                        }
                    }
                    is FeaturedQuery.Data.Featured.OtherSection -> {}
                }
            }
        }
    }
}
