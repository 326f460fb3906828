/*
 * Groups Compose previews of EpisodeListHeader. Each preview is wrapped in MjTheme and passes
 * no-op click handlers, so the header renders without real data or actions.
 */
package com.obtarel.mj2.episodelist.summary.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.obtarel.mj2.theme.MjTheme

class EpisodeListHeaderPreviews {

    /**
     * The baseline case uses short strings, no expiry date, no favourite and a next-episode read
     * button with fixed text.
     */
    @Preview
    @Composable
    private fun BasePreview() {
        MjTheme {
            EpisodeListHeader(
                title = "test title",
                coverImageUrl = "",
                author = "author",
                expireDate = null,
                isFavorite = false,
                button = ReadButton.NextEpisode("5 Episodes"),
                description = "summary",
                onReadClick = {},
                onFavoriteClick = {},
                onShareClick = {}
            )
        }
    }

    /**
     * It matches the base preview except for the title, author and description, which are long
     * strings without spaces, to show how the header lays out text that cannot wrap at word
     * breaks.
     */
    @Preview
    @Composable
    private fun LongTitlePreview() {
        MjTheme {
            EpisodeListHeader(
                title = "very_very_very_very_long_long_Episode title",
                coverImageUrl = "",
                author = "very_very_very_very_long_long_author",
                expireDate = null,
                isFavorite = false,
                button = ReadButton.NextEpisode("5 Episodes"),
                description = "very_very_very_very_long_long_summary text",
                onReadClick = {},
                onFavoriteClick = {},
                onShareClick = {}
            )
        }
    }
}
