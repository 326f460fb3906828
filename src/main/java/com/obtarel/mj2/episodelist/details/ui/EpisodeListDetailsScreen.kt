/*
 * Shows the episodes of one episode list on a full screen, with a top bar above a lazily built
 * list. EpisodeListDetailsScreen puts AppBar and Body inside a Scaffold and passes every callback
 * through unchanged. Body hides episodes that are not available at the given date and sorts the
 * rest by volume in the chosen order. It then draws a header, followed by either the episode rows
 * with dividers between them or an empty placeholder. The only state kept here is remembered
 * derived lists and a fade-in animation that restarts whenever the sort order changes.
 */
package com.obtarel.mj2.episodelist.details.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.obtarel.mj.R
import com.obtarel.mj.data.repository.models.EpisodeLifecycle
import com.obtarel.mj.data.repository.models.EpisodeList
import com.obtarel.mj2.episodelist.summary.state.EpisodeListData
import com.obtarel.mj2.episodelist.summary.state.SortOrder
import com.obtarel.mj2.episodelist.summary.ui.EmptyListBody
import com.obtarel.mj2.episodelist.summary.ui.EpisodeRow
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography
import java.util.Date

/**
 * The same date is used both to filter episodes in Body and for each EpisodeRow, so the screen
 * reflects availability at that moment.
 */
@Composable
fun EpisodeListDetailsScreen(
    date: Date,
    data: EpisodeListData,
    onBackClick: () -> Unit,
    onActionClick: (() -> Unit)?,
    onClickEpisode: (episode: EpisodeList.Episode) -> Unit,
    onClickComics: (episodeId: Long, storeUrl: String) -> Unit,
    onHeaderClick: () -> Unit,
    onHeaderAltClick: () -> Unit,
) {
    // The Scaffold's inner padding is handed to Body so the list starts below the top bar instead
    // of underneath it.
    Scaffold(
        topBar = { AppBar(
            totalEpisodeCount = data.episodeList.totalEpisodeCount,
            onBackClick = onBackClick,
            onActionClick = onActionClick)
        },
        containerColor = MjColors.grayscale03,
    ) { innerPadding ->
        Body(
            date = date,
            data = data,
            modifier = Modifier.padding(innerPadding),
            onClickEpisode = onClickEpisode,
            onClickComics = onClickComics,
            onHeaderClick = onHeaderClick,
            onHeaderAltClick = onHeaderAltClick
        )
    }
}

/**
 * The title shows the total episode count from the list data, not the number of rows that remain
 * after Body filters them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AppBar(
    totalEpisodeCount: Int,
    onBackClick: () -> Unit,
    onActionClick: (() -> Unit)?,
) {
    TopAppBar(
        title = {
            Text(
                text = stringResource(R.string.episode_list_details_app_bar_title, totalEpisodeCount),
                style = MjTypography.whale.copy(fontWeight = FontWeight.Medium)
            )
        },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(painterResource(R.drawable.ic_appbar_arrow_back_bk), null)
            }

        },
        expandedHeight = 56.dp,
        actions = {
            onActionClick?.run {
                // Inside run the parameter is smart-cast to non-null, so the sort button exists
                // only when a handler was given; with null the actions slot stays empty.
                IconButton(onClick = onActionClick) {
                    Icon(painterResource(R.drawable.ic_common_sort_on), null)
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MjColors.primaryMagazine,
            scrolledContainerColor = MjColors.primaryMagazine,
            navigationIconContentColor = MjColors.grayscale01,
            titleContentColor = MjColors.grayscale01,
        )
    )
}

/**
 * The header is always the first lazy item, and episode rows or the empty placeholder follow it.
 */
@Composable
internal fun Body(
    date: Date,
    data: EpisodeListData,
    modifier: Modifier,
    onClickEpisode: (episode: EpisodeList.Episode) -> Unit,
    onClickComics: (episodeId: Long, storeUrl: String) -> Unit,
    onHeaderClick: () -> Unit,
    onHeaderAltClick: () -> Unit,
) {
    // Episodes that are currently available, sorted by volume
    val items by remember(data.episodeList.episodes, data.sortOrder) {
        // Remembering with episodes and sortOrder as keys builds a new derived list only when one
        // of those changes.
        derivedStateOf {
            val filtered = data.episodeList.episodes.filterNot {
                // For example, with volumes 3, 1 and 2 where volume 2 is Unavailable, the filter
                // keeps 3 and 1, and Ascending then yields 1, 3.
                val lifecycle = EpisodeLifecycle.fromEpisode(date, it)
                lifecycle == EpisodeLifecycle.BeforeAvailable || lifecycle == EpisodeLifecycle.Unavailable
            }
            val sorted = when (data.sortOrder) {
                // The sort is stable, so episodes with equal volumes keep their incoming order.
                SortOrder.Ascending -> filtered.sortedBy { it.volume }
                SortOrder.Descending -> filtered.sortedByDescending { it.volume }
            }
            sorted
        }
    }

    val hasNoComics by remember(items) {
        derivedStateOf {
            // all returns true on an empty list, so hasNoComics is true when no rows are shown.
            items.all { it.comic == null }
        }
    }

    // Fades the list in again whenever the sort order changes
    val visibility = remember(data.sortOrder.ordinal) { Animatable(.0f) }
    // When sortOrder changes, the key above creates a new Animatable at 0, and this effect
    // restarts and animates it to 1 over 300 ms; on first composition the list also fades in.
    LaunchedEffect(data.sortOrder) {
        visibility.animateTo(targetValue = 1f, animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing))
    }

    LazyColumn(modifier = modifier) {

        // Header / Info
        item { EpisodeListDetailsHeader(
            data.episodeList.coverImageUrl,
            data.seriesExpDateDate,
            data.sortOrder,
            data.episodeList.freeRentalRemainCount,
            data.episodeList.movieRentalRemainCount,
            onHeaderClick,
            onHeaderAltClick,
        ) }

        // With no episodes left after filtering, EmptyListBody takes the place of all rows.
        if(items.isNotEmpty()) {

            // Lazy item keys must be unique, so two episodes sharing an episodeId would fail here.
            itemsIndexed(
                items, // passing a key mitigates unnecessary UI updates
                key = { _, item -> item.episodeId }) { index, item ->

                // Early access
                val isEarlyAccess = data.earlyAccessList[item.episodeId] == true

                // The previous episode decides which divider is drawn above this one
                val previousItem = items.getOrNull(index - 1)

                // Reading visibility.value here makes each row recompose on every frame of the
                // fade.
                Column(
                    modifier = Modifier.alpha(alpha = visibility.value),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // The first row has no divider. For comic ids A, A, B, the second row gets a
                    // thin divider and the third gets a thick one; two episodes without a comic
                    // count as the same comic.
                    if (index != 0) {
                        // Thick divider between episodes of different comics
                        if (item.comic?.id != previousItem?.comic?.id) {
                            HorizontalDivider(thickness = 4.dp, color = MjColors.grayscale04)
                        } else { // Thin inset divider between episodes of the same comic
                            HorizontalDivider(
                                modifier = Modifier.padding(horizontal = 12.dp),
                                thickness = .5.dp,
                                color = MjColors.grayscale05
                            )
                        }
                    }

                    // Each row receives the item before it and the screen-wide hasNoComics flag,
                    // along with the rental flags of the whole list.
                    EpisodeRow(
                        date,
                        data.episodeList,
                        item,
                        previousItem,
                        hasNoComics,
                        data.episodeList.canRentFree,
                        data.episodeList.canRentMovie,
                        isEarlyAccess,
                        { onClickEpisode(item) },
                        {
                            // The comics callback runs only when the episode has a comic with a
                            // non-null store URL; otherwise the click does nothing.
                            item.comic?.storeUrl?.run {
                                onClickComics(item.episodeId, this)
                            }
                        },
                    )
                }
            }

        } else {
            // empty placeholder for a case we receive an empty list
            item { EmptyListBody() }
        }
    }
}
