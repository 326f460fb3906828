/*
 * Shows the updated tab by collecting UpdatedViewModel's view state and picking a failure screen,
 * the list, a loading overlay, or nothing. A fetch starts when the state is Init and again
 * whenever HomeViewModel's reload event is non-null. Retry and group taps go through a click lock.
 */
package com.obtarel.mj2.home.updated.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.obtarel.mj.R
import com.obtarel.mj2.common.ui.FailedScreen
import com.obtarel.mj2.common.ui.LoadingScreen
import com.obtarel.mj2.home.HomeViewModel
import com.obtarel.mj2.home.updated.UpdatedViewModel
import com.obtarel.mj2.home.updated.UpdatedViewState
import com.obtarel.mj2.util.rememberClickLock

@Composable
fun UpdatedTab(
    homeViewModel: HomeViewModel,
    viewModel: UpdatedViewModel = hiltViewModel(),
    onTapGroup: (groupId: Long) -> Unit = {}
) {
    val state by viewModel.viewState.collectAsState()
    val lock = rememberClickLock()

    // The effect re-runs on every new state, but it fetches only while the state is Init, so it
    // does not refetch once loading begins.
    LaunchedEffect(state) {
        if (state.loadState == UpdatedViewState.LoadState.Init) {
            viewModel.fetchUpdatedMangas()
        }
    }

    // リロードイベントで再取得
    val reloadEvent by homeViewModel.reloadUpdatedEvent.collectAsState()
    LaunchedEffect(reloadEvent) {
        if (reloadEvent != null) {
            viewModel.fetchUpdatedMangas()
            // The event is consumed after the fetch is requested. The effect runs again only when
            // reloadEvent changes.
            homeViewModel.consumeReloadUpdatedEvent()
        }
    }

    when (val loadState = state.loadState) {
        UpdatedViewState.LoadState.Failed -> {
            FailedScreen(
                message = stringResource(R.string.error_view_error_label),
                buttonLabel = stringResource(R.string.error_view_error_button_label),
                buttonClick = lock { viewModel.fetchUpdatedMangas() }
            )
        }

        is UpdatedViewState.LoadState.Loading,
        is UpdatedViewState.LoadState.Success -> {
            // Data can be null during the first load. Then only the loading screen is drawn.
            state.data?.let {
                UpdatedScreen(
                    updatedViewStateData = it.updatedDataLists,
                    onClickListener = lock { groupId: Long -> onTapGroup(groupId) }
                )
            }
            // A silent load keeps the current list without covering it with the loading screen.
            if (loadState is UpdatedViewState.LoadState.Loading && !loadState.silent) {
                LoadingScreen()
            }
        }

        // Nothing is drawn here. The first effect starts the fetch.
        UpdatedViewState.LoadState.Init -> Unit
    }
}
