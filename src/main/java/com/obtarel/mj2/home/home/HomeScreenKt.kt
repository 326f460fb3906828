/*
 * Builds the home screen. A public composable collects HomeScreenViewModel state, cross-fades the
 * content in once loading ends, shows the information popup and refreshes data on each resume. A
 * private overload owns the selected tab, keeps a pager in step with it and logs each tab view.
 * Tab selection moves one way: a header tap or an open-featured event from HomeViewModel sets
 * selectedTab, and effects keyed on it scroll the pager, report the ordinal back through
 * updateSelectedTab and send analytics. Click callbacks pass down through both layers, and some
 * are wrapped with a logging call first.
 */
package com.obtarel.mj2.home.home

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.obtarel.mj2.home.HomeViewModel
import com.obtarel.mj2.home.featured.ui.FeaturedTab
import com.obtarel.mj2.home.home.ui.HomeBackHandler
import com.obtarel.mj2.home.home.ui.HomeTopAppBar
import com.obtarel.mj2.home.updated.ui.UpdatedTab
import com.obtarel.mj2.information.InformationDialog
import com.obtarel.mj2.logs.kpi.LocalKpiLogger
import com.obtarel.mj2.logs.kpi.logs.FeaturedTop
import com.obtarel.mj2.logs.kpi.logs.Magazine
import com.obtarel.mj2.logs.kpi.logs.UpdatedLogs
import com.obtarel.mj2.viewer.ui.common.LocalFirebaseLogger
import com.obtarel.mj2.viewer.ui.common.LocalReproLogger

/**
 * Stateful entry point that turns screen state into arguments for the private overload. The public
 * onMenuClick is used only by the information dialog, while onSettingsClick is what reaches the
 * floating action button as the inner onMenuClick.
 */
@Composable
fun HomeScreen(
    model: HomeViewModel,
    screenViewModel: HomeScreenViewModel,
    onTopBarVisibilityChanged: (Boolean) -> Unit,
    onBookshelfClick: () -> Unit,
    onSearchClick: () -> Unit,
    onHistoryClick: () -> Unit,
    onNoticeClick: () -> Unit,
    onFeaturedItemClick: (Long) -> Unit,
    onUpdatedItemClick: (Long) -> Unit,
    onMenuClick: () -> Unit,
    onSettingsClick: () -> Unit,
) {
    val state by screenViewModel.state.collectAsState()
    val firebaseLogger = LocalFirebaseLogger.current
    val reproLogger = LocalReproLogger.current
    // While state.isLoading is true the crossfade draws nothing. When it turns false, the content
    // fades in over 400 ms, so the inner screen first enters composition only after loading has
    // finished.
    Crossfade(
        targetState = state.isLoading,
        animationSpec = tween(400),
    ) { isLoading ->
        if (!isLoading) {
            // Only the first value of initialSelectedTab counts, because the inner screen keeps it
            // in saveable state and in the pager's initial page. onUpdatedItemClick is wrapped so
            // that trackFeaturedGridTap fires before it is forwarded, and onFeaturedGridClick gets
            // the same callback without that logging.
            HomeScreen(
                model = model,
                settings = state.appBarSettings,
                tab = state.initialSelectedTab,
                onTopBarVisibilityChanged = onTopBarVisibilityChanged,
                onBookshelfClick = {
                    firebaseLogger.logBookshelfTap()
                    onBookshelfClick()
                },
                onSearchClick = onSearchClick,
                onHistoryClick = onHistoryClick,
                onNoticeClick = onNoticeClick,
                onTabChanged = screenViewModel::updateSelectedTab,
                onFeaturedItemClick = onFeaturedItemClick,
                onUpdatedItemClick = { id ->
                    reproLogger.trackFeaturedGridTap()
                    onUpdatedItemClick(id)
                },
                onFeaturedGridClick = onUpdatedItemClick,
                onMenuClick = onSettingsClick,
            )
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    LifecycleResumeEffect(Unit) {
        // checkInformationPopup runs only when the lifecycle already reports at least RESUMED at
        // the time the effect body executes.
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            screenViewModel.checkInformationPopup()
        }
        // LifecycleResumeEffect requires its block to end with onPauseOrDispose, and there is
        // nothing to undo on pause.
        onPauseOrDispose {}
    }

    // お知らせポップアップ表示
    state.informationPopup?.let {
        // A non-null informationPopup keeps the dialog shown. Either dialog action consumes the
        // popup, which clears the way for the next check.
        InformationDialog(
            it,
            screenViewModel::consumeInformationPopup,
            {
                // The popup is consumed before navigating, so it does not reappear when the screen
                // is shown again.
                screenViewModel.consumeInformationPopup()
                onMenuClick()
            }
        )
    }

    // Runs on every resume, not only the first, so children and app bar settings are reloaded each
    // time the user returns to this screen.
    LifecycleResumeEffect(Unit) {
        model.reloadChildren()
        screenViewModel.updateAppBarSettings()
        onPauseOrDispose { }
    }

    HomeBackHandler()
}

/**
 * Stateless with respect to the view model's tab. It seeds its own selectedTab from tab once and
 * from then on reports changes upward only through onTabChanged.
 */
@Composable
private fun HomeScreen(
    model: HomeViewModel,
    settings: HomeScreenState.AppBarSettings,
    tab: HomeScreenState.SelectedTab,
    onTopBarVisibilityChanged: (Boolean) -> Unit = {},
    onBookshelfClick: () -> Unit = {},
    onSearchClick: () -> Unit = {},
    onHistoryClick: () -> Unit = {},
    onNoticeClick: () -> Unit = {},
    onTabChanged: (Int) -> Unit = {},
    onFeaturedItemClick: (Long) -> Unit = {},
    onUpdatedItemClick: (Long) -> Unit = {},
    onFeaturedGridClick: (Long) -> Unit = {},
    onMenuClick: () -> Unit,
) {
    // rememberSaveable has no keys, so a later tab argument does not reset it. The value survives
    // recreation, and the restored value then drives the effects below.
    var selectedTab by rememberSaveable { mutableStateOf(tab) }
    // The page count equals the number of SelectedTab entries, and page indices are the enum
    // ordinals. For example, Updated maps to ordinal 1, which is the second page.
    val pagerState = rememberPagerState(initialPage = tab.ordinal) { HomeScreenState.SelectedTab.entries.size }
    val firebaseLogger = LocalFirebaseLogger.current
    val kpiLogger = LocalKpiLogger.current
    val reproLogger = LocalReproLogger.current

    // Fires on first composition and on every change of selectedTab. It sends the per-tab
    // Firebase, KPI and Repro events, then the shared Repro event.
    LaunchedEffect(selectedTab) {
        when (selectedTab) {
            HomeScreenState.SelectedTab.Featured -> {
                firebaseLogger.logViewFeaturedTab()
                kpiLogger.send(FeaturedTop.Appear())
                reproLogger.trackFeaturedDisplay()
            }
            HomeScreenState.SelectedTab.Updated -> {
                firebaseLogger.logViewUpdatedTab()
                kpiLogger.send(UpdatedLogs.Appear())
                reproLogger.trackUpdatedDisplay()
            }
        }
        reproLogger.trackFeatureOrUpdatedDisplay()
    }

    val openFeatured by model.onOpenFeatured.collectAsState()
    // Keyed on the event value, so each new non-null value re-runs the effect. If Featured is
    // already selected, assigning it again changes nothing, and the tab effects do not fire again.
    LaunchedEffect(openFeatured) {
        if (openFeatured != null) {
            selectedTab = HomeScreenState.SelectedTab.Featured
            model.consumeOpenFeaturedEvent()
        }
    }
    // Keeps the pager in sync with the selected tab, then reports the new tab
    LaunchedEffect(selectedTab) {
        // If selectedTab changes while the scroll animation is running, this coroutine is
        // cancelled and restarted. onTabChanged is then reported only for the latest tab.
        pagerState.animateScrollToPage(selectedTab.ordinal)
        onTabChanged(selectedTab.ordinal)
    }

    val topAppBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    Scaffold(
        modifier = Modifier.nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
        topBar = {
            // HomeFragment hands its callbacks over in the order of the top bar's actions:
            // indies, bookshelf, store, search, my menu.
            HomeTopAppBar(
                settings = settings,
                scrollBehavior = topAppBarScrollBehavior,
                onIndiesClick = onTopBarVisibilityChanged,
                onBookshelfClick = onBookshelfClick,
                onStoreClick = onSearchClick,
                onSearchClick = onHistoryClick,
                onMyMenuClick = onNoticeClick
            )
        },
        floatingActionButton = {
            HomeFloatingActionButton(topAppBarScrollBehavior, onMenuClick)
        },
        floatingActionButtonPosition = FabPosition.Center,
    ) { innerPadding ->
        Column(
            modifier = Modifier.padding(innerPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A header tap logs the tapped segment before updating selectedTab. That update
            // triggers both selectedTab effects, which handle the view logging, the pager scroll
            // and the upward report.
            HomeScreenComponents.Header(selectedTab) { tab ->
                kpiLogger.send(Magazine.TapPagerSegment(tab.toTapPagerSegmentItem()))
                selectedTab = tab
            }
            HomeScreenComponents.PagerBody(pagerState) { tab ->
                when (tab) {
                    HomeScreenState.SelectedTab.Featured -> FeaturedTab(
                        homeViewModel = model,
                        onSectionClick = { id -> onFeaturedItemClick(id.toLong()) },
                        onMangaClick = { id -> onUpdatedItemClick(id.toLong()) },
                    )
                    HomeScreenState.SelectedTab.Updated -> UpdatedTab(
                        homeViewModel = model,
                        onTapGroup = { id -> onFeaturedGridClick(id) },
                    )
                }
            }
        }
    }
}

/**
 * Maps each tab to the KPI segment item. This when has no else branch, so adding a SelectedTab
 * entry will not compile until it gets its own mapping here.
 */
private fun HomeScreenState.SelectedTab.toTapPagerSegmentItem(): Magazine.TapPagerSegment.Item =
    when (this) {
        HomeScreenState.SelectedTab.Featured -> Magazine.TapPagerSegment.Item.Feature
        HomeScreenState.SelectedTab.Updated -> Magazine.TapPagerSegment.Item.Updated
    }
