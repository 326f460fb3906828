/*
 * Draws one row of an episode list: a tinted background, an optional comic thumbnail column, and a
 * content area whose layout depends on the episode's lifecycle at the given date.
 * EpisodeLifecycle.fromEpisode picks the branch, and the CanRent branch also uses the episode's
 * rental statuses and the two confirmation flags to choose a rental kind. The previous episode is
 * read only to decide whether the comic thumbnail repeats. Clicks go to onRowClick for the whole
 * row and to onComicClick for the thumbnail.
 */
package com.obtarel.mj2.episodelist.summary.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obtarel.mj.data.repository.models.EpisodeLifecycle
import com.obtarel.mj.data.repository.models.EpisodeList
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography
import com.obtarel.mj2.util.LocalDebugSettings
import java.util.Date

/**
 * A row of the episode list.
 *
 * Each episode entry may display differently based on whether the episode is
 * freely available, can be rented, etc.
 *
 * Confirmation booleans:
 * - false: the rental is shown as waiting.
 * - true: the free or movie rental is shown as such.
 */
@Composable
fun EpisodeRow(
    date: Date,
    episodeList: EpisodeList,
    episode: EpisodeList.Episode,
    previousEpisode: EpisodeList.Episode?,
    isComicHidden: Boolean,
    freeRentalConfirmed: Boolean?,
    movieRentalConfirmed: Boolean?,
    useNormalLayout: Boolean,
    onRowClick: (() -> Unit)?,
    onComicClick: () -> Unit
) {
    // Read episodes get the grayscale03 background and unread ones grayscale01, so read state
    // shows even in branches that draw no content.
    val backgroundColor = if (episode.isRead) {
        MjColors.grayscale03
    } else {
        MjColors.grayscale01
    }

    // The row is clickable only when onRowClick is non-null; otherwise the empty Modifier is
    // chained and the row takes no clicks at all.
    Box(
        modifier = Modifier
            .background(color = backgroundColor)
            .then(onRowClick?.let { Modifier.clickable { it() } } ?: Modifier),
        contentAlignment = Alignment.TopStart
    ) {

        // With debug info enabled, display the episode ID in the bottom right corner.
        if (LocalDebugSettings.current.showDebugInfo) {
            // This is the first child of the Box, so the Row declared after it draws on top where
            // they overlap.
            Text(
                text = "Episode ID=${episode.episodeId}",
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(4.dp),
                color = MjColors.secondaryRed,
                style = MjTypography.guppy
            )
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // When the comic column is hidden, neither the image nor the spacer is placed, so the
            // content starts 6dp from the row's left edge.
            if (!isComicHidden) {
                // Show the comic image only where the comic differs from the
                // previous episode's.
                val comic = episode.comic
                val previousComic = previousEpisode?.comic
                // Comics are compared by id, and a row with no previous episode shows its comic
                // whenever it has one. For example, if episodes 3 and 4 both carry comic id 7,
                // episode 3 shows the thumbnail and episode 4 gets the spacer. A run of episodes
                // from one comic thus shows the image once.
                if (comic != null && (previousComic == null || comic.id != previousComic.id)) {
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier.clickable { onComicClick() }
                    ) {
                        ComicImage(
                            modifier = Modifier.padding(start = 12.dp, top = 8.dp, bottom = 8.dp),
                            volume = comic.volume,
                            imageUrl = comic.thumbnailUrl,
                        )
                    }
                } else {
                    // The spacer uses the same padding as the image so that rows without a
                    // thumbnail keep their content aligned with rows that have one.
                    ComicSpacer(
                        modifier = Modifier.padding(start = 12.dp, top = 8.dp, bottom = 8.dp)
                    )
                }
            }

            Spacer(modifier = Modifier.width(6.dp))

            Box(
                modifier = Modifier.padding(start = 0.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The lifecycle depends on the date passed in, so rendering the same episode with
                // a different date can switch branches.
                val lifecycle = EpisodeLifecycle.fromEpisode(date, episode)
                when (lifecycle) {
                    // The Unavailable and BeforeAvailable states draw nothing in the content box,
                    // leaving only the background and the comic column.
                    EpisodeLifecycle.Unavailable -> { }

                    EpisodeLifecycle.BeforeAvailable -> { }

                    EpisodeLifecycle.Available -> {
                        EpisodeRowNormal(
                            date = date,
                            isRead = episode.isRead,
                            previewImageUrl = episode.previewImageUrl,
                            volume = episode.displayVolume,
                            publishedDate = episode.publishedDate,
                            rentalEndedDate = episode.expiredDate,
                        )
                    }

                    is EpisodeLifecycle.Renting -> {
                        // Unlike Available, this branch also passes the expiry date carried by the
                        // Renting state, alongside the episode's own expiredDate.
                        EpisodeRowNormal(
                            date = date,
                            isRead = episode.isRead,
                            previewImageUrl = episode.previewImageUrl,
                            volume = episode.displayVolume,
                            expiredDate = lifecycle.expiredDate,
                            publishedDate = episode.publishedDate,
                            rentalEndedDate = episode.expiredDate,
                        )
                    }

                    // The conditions are tried in order, and the first match wins: confirmed free,
                    // confirmed movie, waiting free, waiting movie, then coin. A null confirmation
                    // flag matches none of the free or movie cases. For example, a rentable free
                    // status with freeRentalConfirmed null and a rentable movie status with
                    // movieRentalConfirmed true gives a Movie row. If no case matches, the content
                    // box stays empty.
                    EpisodeLifecycle.CanRent -> {
                        val free = episode.freeRentalStatus
                        val movie = episode.movieRentalStatus
                        val coin = episode.coinRentalStatus
                        when {
                            free != null && free.canRent(date) && freeRentalConfirmed == true -> EpisodeRowRental(
                                date = date,
                                isRead = episode.isRead,
                                previewImageUrl = episode.previewImageUrl,
                                volume = episode.displayVolume,
                                rentalType = RentalType.Free,
                                rentalStartedDate = null,
                                rentalEndedDate = free.freeRentalEndedDateDate,
                            )

                            movie != null && movie.canRent(date) && movieRentalConfirmed == true -> EpisodeRowRental(
                                date = date,
                                isRead = episode.isRead,
                                previewImageUrl = episode.previewImageUrl,
                                volume = episode.displayVolume,
                                rentalType = RentalType.Movie,
                                rentalStartedDate = free?.freeRentalStartedDateDate,
                                rentalEndedDate = free?.freeRentalEndedDateDate,
                            )

                            // A false confirmation shows the free rental as Waiting, but only when
                            // no confirmed free or movie rental matched above.
                            free != null && free.canRent(date) && freeRentalConfirmed == false -> EpisodeRowRental(
                                date = date,
                                isRead = episode.isRead,
                                previewImageUrl = episode.previewImageUrl,
                                volume = episode.displayVolume,
                                rentalType = RentalType.Waiting,
                                rentalStartedDate = null,
                                rentalEndedDate = free.freeRentalEndedDateDate,
                            )

                            movie != null && movie.canRent(date) && movieRentalConfirmed == false -> EpisodeRowRental(
                                date = date,
                                isRead = episode.isRead,
                                previewImageUrl = episode.previewImageUrl,
                                volume = episode.displayVolume,
                                rentalType = RentalType.Waiting,
                                rentalStartedDate = free?.freeRentalStartedDateDate,
                                rentalEndedDate = free?.freeRentalEndedDateDate,
                            )

                            // Coin rentals pass no end date. They are reached only when no free or
                            // movie case applied, including when both confirmation flags are null.
                            coin != null && coin.canRent(date) -> EpisodeRowRental(
                                date = date,
                                isRead = episode.isRead,
                                previewImageUrl = episode.previewImageUrl,
                                volume = episode.displayVolume,
                                rentalType = RentalType.Coin,
                                rentalStartedDate = free?.freeRentalStartedDateDate,
                                rentalEndedDate = null,
                            )
                        }
                    }

                    EpisodeLifecycle.BeforePublished -> {
                        // With useNormalLayout the unpublished episode looks like an available
                        // one. Otherwise the read-ahead layout uses the list-level grid image
                        // rather than the episode's preview image.
                        if (useNormalLayout) {
                            EpisodeRowNormal(
                                date = date,
                                isRead = episode.isRead,
                                previewImageUrl = episode.previewImageUrl,
                                volume = episode.displayVolume,
                                publishedDate = episode.publishedDate,
                                rentalEndedDate = episode.expiredDate,
                            )
                        } else {
                            EpisodeReadAhead(
                                gridImageUrl = episodeList.gridImageUrl,
                                volume = episode.displayVolume,
                                publishedDate = episode.publishedDate
                            )
                        }
                    }

                    // Purchased episodes use the same arguments as the Available branch.
                    EpisodeLifecycle.Purchased -> {
                        EpisodeRowNormal(
                            date = date,
                            isRead = episode.isRead,
                            previewImageUrl = episode.previewImageUrl,
                            volume = episode.displayVolume,
                            publishedDate = episode.publishedDate,
                            rentalEndedDate = episode.expiredDate,
                        )
                    }
                }
            }
        }
    }
}
