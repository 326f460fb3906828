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
 * Preview fixtures use literal ids, sizes and limits throughout.
 */
@Suppress("MagicNumber")
class EpisodeListDetailsScreenPreviews {
    /**
     * now, tomorrow and yesterday are taken from the device clock once, when the preview class is
     * created, so the dates shift with the day the preview is rendered.
     */
    private val now = Date()
    private val tomorrow = Calendar.getInstance()
        .apply {
            add(Calendar.DAY_OF_YEAR, 1)
        }.time
    private val yesterday = Calendar.getInstance()
        .apply {
            add(Calendar.DAY_OF_YEAR, -1)
        }.time
    /**
     * freeRentalEndDate is in epoch seconds, unlike the Date fields, so yesterday's milliseconds
     * are divided by 1000. For example, 1_700_000_000_000 ms becomes 1_700_000_000.
     */
    private val dummyEpisode = EpisodeList.Episode(
        episodeId = 1234,
        number = 1f,
        title = "displayVolume",
        isBonusEpisode = false,
        coverImageUrl = "https://previewImageUrl",
        rentalStartDate = tomorrow,
        rentalEndDate = yesterday,
        publicationFrom = yesterday,
        revision = 123,
        publicationEndDatetime = now,
        fileSize = 123,
        baseUrl = "https://baseUrl",
        fileNamesJsonUrl = "https://fileNamesJsonUrl",
        fileExpireDate = yesterday,
        watermarkSetId = null,
        freeRentalStatus = FreeRentalStatus(
            freeRentalStartDate = null,
            freeRentalEndDate = yesterday.time / 1000,
            freeRentalFileExpireDate = null
        ),
        adjacentEpisodes = null,
        storeProductId = null,
        null
    )
    /**
     * The two episodes are copies of dummyEpisode that differ only in episodeId and number, so the
     * list shows two separate rows.
     */
    private val dummyEpisodeList = EpisodeList(
        0L,
        "title",
        null,
        "description",
        emptyList(),
        EpisodeList.MangaContent(null, null),
        maxRentalDays = 3,
        deviceFreeLimit = 3,
        defaultAppVersionCode = 52,
        0f,
        null,
        episodes = listOf(
            dummyEpisode.copy(episodeId = 1, number = 1f),
            dummyEpisode.copy(episodeId = 2, number = 2f)
        ),
        null,
        "",
    )
    /**
     * Non-premium with no rentals, listed in ascending order.
     */
    private val dummyData = EpisodeListData(
        mangaInfo = Manga(),
        episodeList = dummyEpisodeList,
        isPremium = false,
        rentals = emptyMap(),
        sortOrder = SortOrder.Ascending,
    )

    @Preview
    @Composable
    private fun BodyPreview() {
        MjTheme {
            // Body gets a fresh Date() rather than the shared now field, so this preview's clock
            // is read at render time.
            Body(
                now = Date(),
                data = dummyData,
                lazyListModifier = Modifier,
                onClickEpisode = { },
                onPremiumDialogConfirm = { _, _ -> },
                onPremiumDialogDismiss = { },
                onPurchaseResultDialogDismiss = { },
            )
        }
    }

    @Preview
    @Composable
    private fun AppBarPreview() {
        MjTheme {
            AppBar(
                title = "title",
                onClickBack = { },
            )
        }
    }

    /**
     * showSystemUi draws the status and navigation bars around the full screen.
     */
    @Preview(showSystemUi = true)
    @Composable
    private fun EpisodeListDetailsScreenPreview() {
        MjTheme {
            EpisodeListDetailsScreen(
                now = now,
                data = dummyData,
                onClickBack = { },
                onShare = { },
                onClickEpisode = { },
                onPremiumDialogConfirm = { _, _ -> },
                onPremiumDialogDismiss = { },
                onPurchaseResultDialogDismiss = { },
            )
        }
    }

    /**
     * Clears the episodes and nulls maxRentalDays and deviceFreeLimit together, so the screen is
     * drawn with no episodes and no rental limits.
     */
    @Preview(showSystemUi = true)
    @Composable
    private fun EpisodeListDetailsScreenEmptyPreview() {
        MjTheme {
            EpisodeListDetailsScreen(
                now = now,
                data = dummyData.copy(
                    episodeList = dummyEpisodeList.copy(
                        maxRentalDays = null,
                        deviceFreeLimit = null,
                        episodes = emptyList()
                    )
                ),
                onClickBack = { },
                onShare = { },
                onClickEpisode = { },
                onPremiumDialogConfirm = { _, _ -> },
                onPremiumDialogDismiss = { },
                onPurchaseResultDialogDismiss = { },
            )
        }
    }
}
