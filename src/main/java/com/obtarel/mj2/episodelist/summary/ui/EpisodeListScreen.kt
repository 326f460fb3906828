/*
 * Renders a manga's episode list screen with Jetpack Compose. EpisodeListScreen wraps a Scaffold
 * whose top bar is AppBar and whose content is Body, padded by the scaffold insets. Body reads
 * everything from one EpisodeListData and a caller-supplied `now`. It filters episodes by their
 * lifecycle at that instant, chooses the read button, and stacks the header, rental row, episode
 * rows and footer in one vertically scrolling Column. User actions leave only through the
 * callbacks, and the only remembered state is the scroll position and the joined author string.
 */
package com.obtarel.mj2.episodelist.summary.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obtarel.mj.data.repository.models.EpisodeLifecycle
import com.obtarel.mj.data.repository.models.EpisodeList
import com.obtarel.mj2.episodelist.summary.state.EpisodeListData
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.util.LocalDebugSettings
import java.util.Date

/**
 * Top bar with a back button and an optional settings action. The title shows the manga ID only
 * when the debug settings from LocalDebugSettings enable it. Otherwise the title slot stays empty.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AppBar(
    mangaId: Long,
    onBackClick: () -> Unit,
    onActionClick: (() -> Unit)?,
) {
    TopAppBar(
        title = {
            if (LocalDebugSettings.current.showDebugInfo) {
                Text(text = "Manga ID=$mangaId")
            }
        },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
        },
        actions = {
            if (onActionClick != null) {
                // The null check just above smart-casts onActionClick, so the settings button
                // appears only when the caller supplies a handler.
                IconButton(onClick = onActionClick) {
                    Icon(Icons.Filled.Settings, contentDescription = "Settings")
                }
            }
        },
        expandedHeight = 56.dp,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MjColors.primaryMagazine,
            scrolledContainerColor = MjColors.primaryMagazine,
            navigationIconContentColor = MjColors.grayscale01,
        ),
    )
}

/**
 * Lays out the screen content for one EpisodeListData. Every time-dependent choice (which episodes
 * show, which read button) uses the same `now`, so the header and the rows agree.
 */
@Composable
private fun Body(
    now: Date,
    data: EpisodeListData,
    modifier: Modifier,
    onFavoriteChange: (Boolean) -> Unit,
    onHeaderClick: () -> Unit,
    onReadClick: () -> Unit,
    onStoreClick: (Long, String) -> Unit,
    onEpisodeClick: (EpisodeList.Episode) -> Unit,
    onLoadMore: () -> Unit,
) {
    val allEpisodes = data.episodeList.episodes
    // Keeps episodes whose lifecycle at `now` is neither BeforeAvailable nor Unavailable. The
    // empty check, dividers and rows below use this filtered list, while noComicsLinked uses the
    // full list.
    val availableEpisodes = allEpisodes.filter {
        val lifecycle = EpisodeLifecycle.fromEpisode(now, it)
        lifecycle != EpisodeLifecycle.BeforeAvailable &&
                lifecycle != EpisodeLifecycle.Unavailable
    }
    // Keyed on the authors list, so the joined string is rebuilt only when that list changes. For
    // example, authors named A and B give "A/B".
    val authorNames by remember(data.episodeList.authors) {
        derivedStateOf {
            data.episodeList.authors.joinToString("/") { it.name }
        }
    }
    // Also true when there are no episodes at all, because all() on an empty list returns true.
    val noComicsLinked = allEpisodes.all { it.comic == null }

    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
    ) {
        // With no last-read episode, the button offers reading from the Beginning. Otherwise it
        // offers the next available unread episode at `now`, or None when there isn't one.
        val readButton = if (data.episodeList.lastReadEpisodeId == null) {
            ReadButton.Beginning
        } else {
            data.episodeList.nextAvailableUnreadEpisode(now)?.let {
                ReadButton.NextEpisode(it.displayVolume)
            } ?: ReadButton.None
        }
        EpisodeListHeader(
            coverImageUrl = data.episodeList.coverImageUrl,
            title = data.episodeList.title,
            author = authorNames,
            expireDate = data.seriesExpDateDate,
            isFavorite = data.isFavorite,
            button = readButton,
            description = data.episodeList.description,
            onReadClick = onReadClick,
            onFavoriteClick = onFavoriteChange,
            onShareClick = onHeaderClick,
        )

        HorizontalDivider(
            thickness = 12.dp,
            color = MjColors.grayscale03,
        )

        RentalRow(
            freeCount = data.episodeList.freeRentalRemainCount,
            movieCount = data.episodeList.movieRentalRemainCount,
            modifier = Modifier
                .fillMaxWidth(),
        )

        HorizontalDivider(
            thickness = 1.dp,
            color = MjColors.grayscale04,
        )

        if (availableEpisodes.isEmpty()) {
            EmptyListBody()
        } else {
            availableEpisodes.forEachIndexed { index, episode ->
                val isEarlyAccess = data.earlyAccessList[episode.episodeId] == true
                val prevEpisode = availableEpisodes.getOrNull(index - 1)

                // The first row gets no divider, because the 1dp divider under the rental row
                // already sits above it.
                if (index != 0) {
                    val thisComicId = episode.comic?.id
                    val prevComicId = prevEpisode?.comic?.id
                    // A change of comic between neighbouring available episodes gets a thick 4dp
                    // divider, and the same comic gets a thin inset one. Two episodes without a
                    // comic both compare as null, so they count as the same comic.
                    if (thisComicId != prevComicId) {
                        HorizontalDivider(
                            thickness = 4.dp,
                            color = MjColors.grayscale04,
                        )
                    } else {
                        HorizontalDivider(
                            modifier = Modifier.padding(horizontal = 12.dp),
                            thickness = 0.5.dp,
                            color = MjColors.grayscale05,
                        )
                    }
                }

                // previousEpisode is the previous row in the filtered list, not in the full
                // episode list.
                EpisodeRow(
                    date = now,
                    episodeList = data.episodeList,
                    episode = episode,
                    previousEpisode = prevEpisode,
                    isComicHidden = noComicsLinked,
                    freeRentalConfirmed = data.episodeList.canRentFree,
                    movieRentalConfirmed = data.episodeList.canRentMovie,
                    useNormalLayout = isEarlyAccess,
                    onRowClick = { onEpisodeClick(episode) },
                    onComicClick = { episode.comic?.storeUrl?.let { onStoreClick(episode.episodeId, it) } },
                )
            }
        }

        HorizontalDivider(
            modifier = Modifier
                .padding(horizontal = 12.dp),
            thickness = 0.5.dp,
            color = MjColors.grayscale05,
        )

        // The footer receives the series' total episode count, not the number of rows shown.
        EpisodeListFooter(
            count = data.episodeList.totalEpisodeCount,
            onClick = onLoadMore,
        )
    }
}

/**
 * Public entry point. It passes `now`, the data and every callback straight through to AppBar and
 * Body, and keeps no state of its own.
 */
@Composable
fun EpisodeListScreen(
    now: Date,
    data: EpisodeListData,
    onBackClick: () -> Unit,
    onActionClick: (() -> Unit)?,
    onFavoriteChange: (Boolean) -> Unit,
    onHeaderClick: () -> Unit,
    onReadClick: () -> Unit,
    onStoreClick: (Long, String) -> Unit,
    onEpisodeClick: (EpisodeList.Episode) -> Unit,
    onLoadMore: () -> Unit,
) {
    // The scaffold padding is applied to Body's modifier so that the scrolling content starts
    // below the top bar.
    Scaffold(
        topBar = {
            AppBar(
                mangaId = data.manga.id,
                onBackClick = onBackClick,
                onActionClick = onActionClick,
            )
        },
        containerColor = MjColors.grayscale03,
    ) { scaffoldPadding ->
        Body(
            modifier = Modifier
                .padding(scaffoldPadding),
            now = now,
            data = data,
            onFavoriteChange = onFavoriteChange,
            onHeaderClick = onHeaderClick,
            onReadClick = onReadClick,
            onStoreClick = onStoreClick,
            onEpisodeClick = onEpisodeClick,
            onLoadMore = onLoadMore,
        )
    }
}
