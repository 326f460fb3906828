/*
 * Renders the episode list app bar and screen in Compose previews from hard-coded sample data,
 * with no live source. The sample objects are property initializers built top to bottom, each from
 * the ones before it, and all four previews read them. Each preview wraps its content in MjTheme.
 * Every callback argument is a no-op lambda, so interacting with a preview does nothing.
 */
package com.obtarel.mj2.episodelist.summary.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj.data.repository.models.EpisodeList
import com.obtarel.mj.model.Manga
import com.obtarel.mj2.episodelist.summary.state.EpisodeListData
import com.obtarel.mj2.episodelist.summary.state.SortOrder
import com.obtarel.mj2.theme.MjTheme
import java.util.Calendar
import java.util.Date

class EpisodeListScreenPreviews {

    private val now = Date()
    /**
     * Each Calendar is created fresh at construction, so these dates are relative to the device
     * clock when the previews are built.
     */
    private val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }.time
    private val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.time

    /**
     * Arguments are positional; the date slots mix tomorrow, yesterday and now.
     */
    private val dummyEpisode = EpisodeList.Episode(
        123L,
        1f,
        "displayVolume",
        false,
        "https://previewImageUrl",
        tomorrow,
        yesterday,
        yesterday,
        123,
        now,
        123,
        "https://baseUrl",
        "https://fileNamesJsonUrl",
        yesterday,
        null,
        null,
        null,
        null,
        null,
    )

    /**
     * The description repeats "description" 25 times (11 × 25 = 275 characters) to fill several
     * lines. The same episode instance appears twice.
     */
    private val dummyEpisodeList = EpisodeList(
        id = 0,
        title = "title",
        coverImageUrl = "https://coverImageUrl",
        description = "description".repeat(25),
        authors = listOf(EpisodeList.Author(123, "name", "role")),
        mangaContent = EpisodeList.MangaContent(null, null),
        freeRentalRemainCount = 0,
        movieRentalRemainCount = 0,
        totalEpisodeCount = 123,
        lastReadEpisodeVolume = 1f,
        lastReadEpisodeId = null,
        episodes = listOf(dummyEpisode, dummyEpisode),
        storeUrl = null,
        gridImageUrl = "https://gridImageUrl",
    )

    /**
     * This must stay below dummyEpisodeList, because initializers run in declaration order.
     */
    private val dummyEpisodeListData = EpisodeListData(
        manga = Manga(),
        episodeList = dummyEpisodeList,
        isFavorite = false,
        earlyAccessList = emptyMap(),
        sortOrder = SortOrder.Ascending,
    )

    @Composable
    @Preview
    private fun AppBarPreview() {
        MjTheme {
            AppBar(Manga().id, {}, {})
        }
    }

    @Composable
    @Preview
    private fun AppBarNoActionPreview() {
        MjTheme {
            // Passes null as the third argument where the previous preview passes a lambda.
            AppBar(Manga().id, {}, null)
        }
    }

    @Composable
    @Preview
    private fun EpisodeListScreenPreview() {
        MjTheme {
            EpisodeListScreen(
                Date(),
                dummyEpisodeListData,
                {},
                {},
                {},
                {},
                {},
                { _, _ -> },
                {},
                {},
            )
        }
    }

    @Composable
    @Preview
    private fun EpisodeListScreenEmptyPreview() {
        MjTheme {
            EpisodeListScreen(
                Date(),
                dummyEpisodeListData.copy(episodeList = dummyEpisodeList.copy(episodes = listOf())),
                {},
                {},
                {},
                {},
                {},
                { _, _ -> },
                {},
                {},
            )
        }
    }
}
