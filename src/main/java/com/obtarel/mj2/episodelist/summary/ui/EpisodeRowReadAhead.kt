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
    title: String,
    subtitle: String,
    publishDate: Date,
) {
    // These positional flags are passed to Episode, whose meaning is not shown here, and differ
    // from the rental row's true/enabled.
    Episode(
        false,
        true,
        title = title,
        subtitle = subtitle,
        caption = {
            val pubDate = remember(publishDate) {
                // Locale.JAPANESE keeps the E weekday and the 月/日 literals in Japanese regardless
                // of device locale. Keying on publishDate avoids building a new formatter on every
                // recomposition.
                SimpleDateFormat("M月d日(E)", Locale.JAPANESE).format(publishDate)
            }
            Text(
                text = stringResource(R.string.episode_list_read_ahead_publish_date, pubDate),
                style = MjTypography.clownfish,
            )
        },
        action = {
            ReadAheadLabel()
        }
    )
}

@Preview
@Composable
fun EpisodeReadAheadPreviews() {
    MjTheme {
        EpisodeReadAhead(
            title = "つよがるたっちゃん ぱんだがきた！",
            subtitle = "透明インク シマシマ ポタポタ",
            publishDate = Date(),
        )
    }
}
