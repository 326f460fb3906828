/*
 * Renders the episode-list details page as three separately animated layers: the details screen
 * while data is non-null, a loading screen while state is Loading, and a failure screen with a
 * retry button while showError is true. Each layer has its own visibility condition, so more than
 * one can show at once, for example data together with the loading layer when data is non-null and
 * state is Loading. Click callbacks are handed through to EpisodeListDetailsScreen under its own
 * parameter names.
 */
@file:JvmName("EpisodeListDetailsFragmentKt")

package com.obtarel.mj2.episodelist.details

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.obtarel.mj.R
import com.obtarel.mj.data.repository.models.EpisodeList
import com.obtarel.mj2.common.ui.FailedScreen
import com.obtarel.mj2.common.ui.LoadingScreen
import com.obtarel.mj2.episodelist.details.state.ViewState
import com.obtarel.mj2.episodelist.details.ui.EpisodeListDetailsScreen

@Composable
fun EpisodeListDetailsPage(
    data: ViewState.ViewData?,
    state: ViewState.LoadingState,
    showError: Boolean,
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit,
    onStoreClick: (String) -> Unit,
    onEpisodeActionClick: (Long, String) -> Unit,
    onEpisodeClick: (EpisodeList.Episode) -> Unit,
    onPurchaseClick: () -> Unit,
    onReadClick: () -> Unit,
) {
  AnimatedVisibility(
      visible = data != null,
      enter = fadeIn(),
      exit = fadeOut(),
  ) {
    // The content can still be composed during the fade-out after data becomes null, so data is
    // checked again here and nothing is drawn when it is null.
    data?.run {
      // onActionClick is null when storeUrl is null; otherwise remember keyed on onStoreClick and
      // storeUrl keeps the same lambda across recompositions until either changes. The header
      // click maps to purchase and the alternate header click to read.
      EpisodeListDetailsScreen(
          date = now,
          data = episodeListData,
          onBackClick = onBackClick,
          // Store entry is only offered when the list has a store URL
          onActionClick = episodeListData.episodeList.storeUrl?.let { storeUrl ->
            remember(onStoreClick, storeUrl) {
              { onStoreClick(storeUrl) }
            }
          },
          onClickEpisode = onEpisodeClick,
          onClickComics = onEpisodeActionClick,
          onHeaderClick = onPurchaseClick,
          onHeaderAltClick = onReadClick,
      )
    }
  }
  // Visibility depends only on state and not on data, so this layer can fade in over content that
  // is already shown.
  AnimatedVisibility(
      visible = state == ViewState.LoadingState.Loading,
      enter = fadeIn(),
      exit = fadeOut(),
  ) {
    LoadingScreen()
  }
  AnimatedVisibility(
      visible = showError,
      enter = fadeIn(),
      exit = fadeOut(),
  ) {
    FailedScreen(
        message = stringResource(R.string.error_view_error_label),
        buttonLabel = stringResource(R.string.error_view_error_button_label),
        buttonClick = onRetryClick,
    )
  }
}
