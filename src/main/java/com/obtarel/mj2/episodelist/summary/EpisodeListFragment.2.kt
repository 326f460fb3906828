package com.obtarel.mj2.episodelist.summary

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.obtarel.mj.R
import com.obtarel.mj.data.repository.models.EpisodeList
import com.obtarel.mj2.common.ui.FailedScreen
import com.obtarel.mj2.episodelist.summary.state.EpisodeListState
import com.obtarel.mj2.episodelist.summary.ui.EpisodeListScreen

@Composable
fun EpisodeListPage(
    data: EpisodeListState.ViewData?,
    loadingState: EpisodeListState.LoadingState,
    failedState: EpisodeListState.FailedState?,
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit,
    onStoreUrlClick: (String) -> Unit,
    onFavoriteChange: (Boolean) -> Unit,
    onReadAheadClick: () -> Unit,
    onRentalClick: () -> Unit,
    onReadClick: (Long, String) -> Unit,
    onEpisodeClick: ((EpisodeList.Episode) -> Unit),
    onStoreClick: () -> Unit
) {
    // The three layers are siblings, not exclusive branches, so data, the loading overlay and a
    // failure screen can be visible at once and cross-fade independently.
    AnimatedVisibility(
        visible = data != null,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // AnimatedVisibility keeps composing its content during the fade-out, when data is already
        // null, so the null check keeps the exit animation from crashing.
        data?.let {
            EpisodeListScreen(
                data.now,
                data.episodeListData,
                onBackClick,
                data.episodeListData.episodeList.storeUrl?.let { { onStoreUrlClick(it) } },
                onFavoriteChange,
                onReadAheadClick,
                onRentalClick,
                onReadClick,
                onEpisodeClick,
                onStoreClick,
            )
        }
    }

    AnimatedVisibility(
        visible = loadingState == EpisodeListState.LoadingState.Loading,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        FullScreenLoading()
    }

    AnimatedVisibility(
        visible = failedState != null,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // failedState may turn null while the exit fade is still running; the null branch draws
        // nothing for those frames.
        when (failedState) {
            // An expired state cannot be retried, so its button leads back instead of reloading.
            EpisodeListState.FailedState.Expired -> FailedScreen(
                text = stringResource(R.string.error_view_expired_label),
                buttonText = stringResource(R.string.error_view_back_button_label),
                onClickRetry = onBackClick,
            )
            EpisodeListState.FailedState.Other -> FailedScreen(
                text = stringResource(R.string.error_view_error_label),
                buttonText = stringResource(R.string.error_view_error_button_label),
                onClickRetry = onRetryClick,
            )
            null -> Unit
        }
    }
}
