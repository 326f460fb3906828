package com.obtarel.mj2.home.featuredsection

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.obtarel.mj.data.repository.models.FeaturedSectionItem
import com.obtarel.mj2.common.ui.FailedScreen
import com.obtarel.mj2.common.ui.LoadingScreen
import com.obtarel.mj2.theme.MjColors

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
                // Until a section has loaded there is no title, so the app bar shows an empty
                // string; a loaded section with a null title also falls back to "".
                FeaturedSectionState.Init,
                FeaturedSectionState.Loading,
                FeaturedSectionState.Failed,
                -> ""
                is FeaturedSectionState.Success -> state.featuredSection.title ?: ""
            }
            AppBar(title = title, onClickBack = onClickBack)
        },
        backgroundColor = MjColors.grayscale03,
        content = { paddingValues ->
            Box(
                modifier = Modifier.padding(paddingValues),
                contentAlignment = Alignment.TopStart
            ) {
                // Crossfade animates between states; the lambda must read targetState, not state,
                // so the outgoing content keeps its own data during the fade.
                Crossfade(targetState = state) { targetState ->
                    when (targetState) {
                        // Init and Loading share the loading screen, so the page never shows a
                        // blank body before the first load starts.
                        FeaturedSectionState.Init,
                        FeaturedSectionState.Loading,
                        -> LoadingScreen()
                        is FeaturedSectionState.Success -> {
                            FeaturedSectionScreen(
                                list = targetState.featuredSection.sectionItems,
                                isReadMore = targetState.featuredSection.type == "readMore",
                                onClickItem = onClickItem
                            )
                        }
                        FeaturedSectionState.Failed -> {
                            // Reload is delegated to the caller; this page holds no retry logic
                            // itself.
                            FailedScreen(
                                errorText = stringResource(com.obtarel.mj.R.string.error_view_error_label),
                                buttonText = stringResource(com.obtarel.mj.R.string.error_view_error_button_label),
                                onClickReload = onClickReload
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
    ItemList(
        list = list,
        isReadMore = isReadMore,
        onClickItem = onClickItem
    )
}
