/*
 * Renders the featured-details page from a FeaturedDetailsState. A failed result becomes a
 * not-found or a retryable error screen, and a successful one becomes a scrollable list of items
 * under an app bar. The public FeaturedDetailsScreen picks the branch, checks the section with
 * isValidSection, maps that section's items to FeaturedDetailsItem and hands them to the private
 * overload that lays out the list. The loading overlay depends only on isLoading, so it can sit
 * over a result or over an empty background.
 */
package com.obtarel.mj2.home.featureddetails.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.obtarel.mj.FeaturedDetailsQuery.Data.FeaturedDetails.NewArrivalsSectionSection as FeaturedDetailsNewArrivalsSectionSection
import com.obtarel.mj.FeaturedDetailsQuery.Data.FeaturedDetails.OtherSection as FeaturedDetailsOtherSection
import com.obtarel.mj.FeaturedDetailsQuery.Data.FeaturedDetails.PickupCardGridSectionSection as FeaturedDetailsPickupCardGridSectionSection
import com.obtarel.mj.FeaturedDetailsQuery.Data.FeaturedDetails.PickupSectionSection as FeaturedDetailsPickupSectionSection
import com.obtarel.mj.FeaturedDetailsQuery.Data.FeaturedDetails.ReadMoreSectionSection as FeaturedDetailsReadMoreSectionSection
import com.obtarel.mj.FeaturedDetailsQuery.Data.FeaturedDetails.Section
import com.obtarel.mj.R
import com.obtarel.mj.data.api.graphql.GraphQlApi
import com.obtarel.mj2.common.ui.FailedScreen
import com.obtarel.mj2.common.ui.LoadingScreen
import com.obtarel.mj2.home.featureddetails.ui.FeaturedDetailsItem.Companion.asFeaturedDetailsItem
import com.obtarel.mj2.home.featureddetails.FeaturedDetailsState
import com.obtarel.mj2.theme.MjColors

@Composable
fun FeaturedDetailsScreen(
    state: FeaturedDetailsState,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onClickItem: (mangaId: Int) -> Unit,
) = Box(
    modifier = Modifier
        .background(MjColors.grayscale01)
        .fillMaxSize(),
    contentAlignment = Alignment.TopStart
) {
    // A null result draws no content, leaving just the background and, if isLoading is set, the
    // loading overlay.
    state.result?.run {
        onFailure {
            // Only GraphQlApi.NotFoundError leads to the back-only screen; every other failure
            // offers onRetry as well.
            if (it is GraphQlApi.NotFoundError) {
                NotFoundErrorScreen(onBack = onBack)
            } else {
                OtherErrorScreen(
                    onBack = onBack,
                    onRetry = onRetry
                )
            }
        }
        onSuccess {
            val section = it.featuredDetails?.section
            // A null featuredDetails, a null section, an OtherSection or a section with an empty
            // items list all end up on the same not-found screen as a NotFoundError.
            if (!section.isValidSection()) {
                NotFoundErrorScreen(onBack = onBack)
                // Returning here keeps the list screen from also being composed for an invalid
                // section.
                return@onSuccess
            }

            // The non-null assertion cannot fail, because isValidSection returns false for null.
            // Each of the four valid section types maps its own item type through
            // asFeaturedDetailsItem.
            FeaturedDetailsScreen(
                title = section!!.title,
                list = when (section) {
                    is FeaturedDetailsNewArrivalsSectionSection -> section.items.map {
                        it.asFeaturedDetailsItem()
                    }

                    is FeaturedDetailsPickupCardGridSectionSection -> section.items.map {
                        it.asFeaturedDetailsItem()
                    }

                    is FeaturedDetailsPickupSectionSection -> section.items.map {
                        it.asFeaturedDetailsItem()
                    }

                    is FeaturedDetailsReadMoreSectionSection -> section.items.map {
                        it.asFeaturedDetailsItem()
                    }

                    // Never valid, filtered out by isValidSection above
                    is FeaturedDetailsOtherSection -> throw IllegalStateException()
                },
                onBack = onBack,
                onClickItem = onClickItem
            )
        }
    }

    // Declared after the content in the same Box, so the loading screen draws on top of whatever
    // the result branch rendered, fading in and out as isLoading changes.
    Crossfade(
        targetState = state.isLoading,
        label = "is_loading"
    ) {
        if (it) {
            LoadingScreen()
        }
    }
}

@Composable
private fun FeaturedDetailsScreen(
    title: String,
    list: List<FeaturedDetailsItem>,
    onBack: () -> Unit,
    onClickItem: (mangaId: Int) -> Unit
) = Scaffold(
    topBar = {
        AppBar(
            title = title,
            onBack = onBack
        )
    }
) { paddingValues ->
    LazyColumn(
        modifier = Modifier.padding(paddingValues)
    ) {
        // Items are keyed by index only; a click reports that item's mangaId, not its position.
        items(list.size) {
            list[it].run {
                Item(
                    title = this.title,
                    author = author,
                    thumbnailUrl = thumbnailUrl,
                    hasUnreadFree = hasUnreadFree,
                    onClick = {
                        onClickItem(mangaId)
                    }
                )
            }
        }
    }
}

/**
 * The title is empty and there is no body, so the user can only go back.
 */
@Composable
private fun NotFoundErrorScreen(
    onBack: () -> Unit
) = Scaffold(
    topBar = { AppBar(title = "", onBack = onBack) }
){
}

@Composable
private fun OtherErrorScreen(
    onBack: () -> Unit,
    onRetry: () -> Unit,
) = Scaffold(
    topBar = {
        AppBar(title = "", onBack = onBack)
    }
) { paddingValues ->
    Box(
        modifier = Modifier.padding(paddingValues),
        contentAlignment = Alignment.TopStart
    ) {
        // The retry button calls onRetry and leaves it to the caller to refresh the state.
        FailedScreen(
            message = stringResource(id = R.string.error_view_error_label),
            buttonLabel = stringResource(id = R.string.error_view_error_button_label),
            buttonClick = onRetry
        )
    }
}

/**
 * Decides which sections can be shown: a known section type with at least one item.
 */
private fun Section?.isValidSection(): Boolean = when (this) {
    is FeaturedDetailsNewArrivalsSectionSection -> this.items.isNotEmpty()
    is FeaturedDetailsPickupCardGridSectionSection -> this.items.isNotEmpty()
    is FeaturedDetailsPickupSectionSection -> this.items.isNotEmpty()
    is FeaturedDetailsReadMoreSectionSection -> this.items.isNotEmpty()
    is FeaturedDetailsOtherSection -> false
    // Covers both a missing featuredDetails and a missing section, since the caller reads both
    // with safe calls.
    null -> false
}
