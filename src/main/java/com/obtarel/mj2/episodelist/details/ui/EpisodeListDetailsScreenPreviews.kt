/*
 * Supplies Compose previews that render the episode list details screen, plus its Body and AppBar
 * pieces, with fixed sample data inside MjTheme. Sample dates are computed once per instance from
 * the current time. An episode template is built from those dates, copied into a two-episode list,
 * and wrapped in EpisodeListData. Each preview passes no-op lambdas for every callback. The empty
 * preview copies the shared sample rather than building new data.
 */
package com.obtarel.mj2.episodelist.details.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj.data.repository.models.EpisodeList
import com.obtarel.mj.data.repository.models.FreeRentalStatus
import com.obtarel.mj.model.Manga
import com.obtarel.mj2.episodelist.summary.state.EpisodeListData
import com.obtarel.mj2.episodelist.summary.state.SortOrder
import com.obtarel.mj2.theme.MjTheme
import java.util.Calendar
import java.util.Date

/**
 * The suppression covers the literal ids, counts and sizes used throughout the sample data.
 */
@Suppress("MagicNumber")
class EpisodeListDetailsScreenPreviews {
    private val now = Date()
    /**
     * Each date is one calendar day from the instance's creation time, so expiredDate sits after
     * now and the published and available dates sit before it.
     */
    private val tomorrow = Calendar.getInstance()
        .apply {
            add(Calendar.DAY_OF_YEAR, 1)
        }.time
    private val yesterday = Calendar.getInstance()
        .apply {
            add(Calendar.DAY_OF_YEAR, -1)
        }.time
    /**
     * freeRentalEndedDate divides yesterday's milliseconds by 1000 to get seconds, so a value of
     * 86,400,000 ms would become 86,400.
     */
    private val dummyEpisode = EpisodeList.Episode(
        episodeId = 1234,
        volume = 1f,
        displayVolume = "displayVolume",
        isRead = false,
        previewImageUrl = "https://previewImageUrl",
        expiredDate = tomorrow,
        publishedDate = yesterday,
        availableDate = yesterday,
        numberOfPages = 123,
        updatedDate = now,
        mask = 123,
        baseUrl = "https://baseUrl",
        fileNamesJsonUrl = "https://fileNamesJsonUrl",
        appearedDate = yesterday,
        imageUpdatedDate = null,
        freeRentalStatus = FreeRentalStatus(
            freeRentalStartedDate = 0,
            freeRentalEndedDate = yesterday.time / 1000,
            freeRentalExpiredDate = null
        ),
        movieRentalStatus = null,
        coinRentalStatus = null,
        null
    )
    /**
     * totalEpisodeCount is 52 even though only two episodes are listed, both copied from the
     * template with ids 1 and 2 and volumes 1f and 2f.
     */
    private val dummyEpisodeList = EpisodeList(
        0L,
        "title",
        "",
        "description",
        emptyList(),
        EpisodeList.MangaContent(null, null),
        freeRentalRemainCount = 3,
        movieRentalRemainCount = 3,
        totalEpisodeCount = 52,
        0f,
        null,
        episodes = listOf(
            dummyEpisode.copy(episodeId = 1, volume = 1f),
            dummyEpisode.copy(episodeId = 2, volume = 2f)
        ),
        null,
        "",
    )
    /**
     * The sample has no early access entries and ascending sort order.
     */
    private val dummyData = EpisodeListData(
        manga = Manga(),
        episodeList = dummyEpisodeList,
        isFavorite = false,
        earlyAccessList = emptyMap(),
        sortOrder = SortOrder.Ascending,
    )

    @Preview
    @Composable
    private fun BodyPreview() {
        MjTheme {
            // Body gets a fresh Date() rather than now, so its reference time is slightly later
            // than the one the sample dates were built from.
            Body(
                date = Date(),
                data = dummyData,
                modifier = Modifier,
                onClickEpisode = { },
                onClickComics = { _, _ -> },
                onHeaderClick = { },
                onHeaderAltClick = { },
            )
        }
    }

    @Preview
    @Composable
    private fun AppBarPreview() {
        MjTheme {
            // onActionClick is nullable here, and this preview passes null, while both full-screen
            // previews pass a lambda.
            AppBar(
                totalEpisodeCount = 52,
                onBackClick = { },
                onActionClick = null,
            )
        }
    }

    /**
     * showSystemUi draws the screen inside a device frame with system bars.
     */
    @Preview(showSystemUi = true)
    @Composable
    private fun EpisodeListDetailsScreenPreview() {
        MjTheme {
            EpisodeListDetailsScreen(
                date = now,
                data = dummyData,
                onBackClick = { },
                onActionClick = { },
                onClickEpisode = { },
                onClickComics = { _, _ -> },
                onHeaderClick = { },
                onHeaderAltClick = { },
            )
        }
    }

    @Preview(showSystemUi = true)
    @Composable
    private fun EpisodeListDetailsScreenEmptyPreview() {
        MjTheme {
            // Only the episode list is replaced, with no episodes and null remaining counts. The
            // manga, favorite flag and sort order are kept from the shared sample.
            EpisodeListDetailsScreen(
                date = now,
                data = dummyData.copy(
                    episodeList = dummyEpisodeList.copy(
                        freeRentalRemainCount = null,
                        movieRentalRemainCount = null,
                        episodes = emptyList()
                    )
                ),
                onBackClick = { },
                onActionClick = { },
                onClickEpisode = { },
                onClickComics = { _, _ -> },
                onHeaderClick = { },
                onHeaderAltClick = { },
            )
        }
    }
}
