package com.obtarel.mj2.episodelist.summary.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.obtarel.mj2.theme.MjTheme

/**
 * Compose previews for the header, kept in a class apart from the composable itself.
 */
class EpisodeListHeaderPreviews {

    @Preview
    @Composable
    private fun BasePreview() {
        MjTheme {
            // An empty cover URL shows how the header looks with no image.
            EpisodeListHeader(
                EpisodeListSummaryEntry(
                    titleNo = 1,
                    title = "test title",
                    coverImageUrl = "",
                    author = "author",
                    episodeNumberText = "5 Episodes",
                    summary = "summary"
                )
            )
        }
    }

    /**
     * Long unbroken words check how the header wraps or cuts off text that has no spaces.
     */
    @Preview
    @Composable
    private fun LongTitlePreview() {
        MjTheme {
            EpisodeListHeader(
                EpisodeListSummaryEntry(
                    title = "very_very_very_very_long_long_Episode title",
                    coverImageUrl = "",
                    author = "very_very_very_very_long_long_author",
                    episodeNumberText = "5 Episodes",
                    summary = "very_very_very_very_long_long_summary text",
                    viewerLaunch = null,
                    titleNo = 1
                )
            )
        }
    }
}
