/*
 * Builds the list row for an episode that can be read ahead. It hands the shared Episode
 * composable fixed flags, the image, the volume as title, a subtitle with the publish date and a
 * read-ahead label. The preview shows one row inside MjTheme.
 */
package com.obtarel.mj2.episodelist.summary.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.obtarel.mj.R
import com.obtarel.mj2.theme.MjTheme
import com.obtarel.mj2.theme.MjTypography

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun EpisodeReadAhead(
    gridImageUrl: String,
    volume: String,
    publishedDate: Date,
) {
    val publishDate = publishedDate
    Episode(
        false,
        true,
        imageUrl = gridImageUrl,
        title = volume,
        subtitleContent = {
            val pubDate = remember(publishDate) {
                // Formats the month and day without zero padding, followed by the short Japanese
                // weekday name in parentheses. Because remember is keyed on publishDate, the
                // formatter runs again only when the date changes.
                SimpleDateFormat("M月d日(E)", Locale.JAPANESE).format(publishDate)
            }
            Text(
                text = stringResource(R.string.episode_list_read_ahead_publish_date, pubDate),
                style = MjTypography.clownfish,
            )
        },
        extraContent = {
            ReadAheadLabel()
        }
    )
}

@Preview
@Composable
fun EpisodeReadAheadPreviews() {
    MjTheme {
        // The preview passes Date(), so its subtitle always shows the current day.
        EpisodeReadAhead(
            gridImageUrl = "つよがるたっちゃん ぱんだがきた！",
            volume = "透明インク シマシマ ポタポタ",
            publishedDate = Date(),
        )
    }
}
