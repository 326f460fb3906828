/*
 * Renders one episode row and picks its subtitle from the episode's dates. The reference time,
 * publish date and rental end date become calendars, and a whole-day count to the rental end is
 * derived from them. These feed a when block in Episode's subtitleContent, where the first
 * matching branch wins. A preview stacks sample rows whose dates are offsets from the wall clock.
 */
package com.obtarel.mj2.episodelist.summary.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.obtarel.mj.R
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography
import com.obtarel.mj2.theme.MjTheme
import com.obtarel.mj2.util.toDateCalendar

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Every branch measures against date rather than the clock, so a caller can pass a fixed time.
 */
@Composable
fun EpisodeRowNormal(
    date: Date = Date(),
    isRead: Boolean,
    volume: String,
    previewImageUrl: String,
    expiredDate: Date? = null,
    publishedDate: Date,
    rentalEndedDate: Date
) {

    // The suppression covers only this declaration, not the two snake_case names after it.
    @Suppress("LocalVariableName")
    val service_now_cal = date.toDateCalendar()
    val episode_reset_at_cal = publishedDate.toDateCalendar()
    // The day count divides by the milliseconds in a day and truncates toward zero: 36 hours ahead
    // gives 1, 12 hours gives 0 and 36 hours past gives -1.
    val published_at_cal = rentalEndedDate.toDateCalendar()

    // Whole days from now until the published date
    val diffDays = (published_at_cal.timeInMillis - service_now_cal.timeInMillis) / 86400000L

    Episode(
        isAvailable = true,
        isPlayed = isRead,
        imageUrl = previewImageUrl,
        title = volume,
        subtitleContent = {
            when {
                // An expiry date outranks every date check below, even when another one would also
                // match.
                expiredDate != null -> {
                    // Any unit other than MINUTES or HOURS is shown as days.
                    val (value, unit) = TimeLeftConverter()
                        .convertToDisplayDuration(expiredDate, date)

                    val text = when (unit) {
                        TimeUnit.MINUTES -> {
                            // A zero minute count gets its own text instead of showing 0 minutes.
                            if (value == 0L) {
                                stringResource(R.string.episode_list_row_lt_1_minute_to_expire)
                            } else {
                                stringResource(R.string.episode_list_row_minutes_to_expire, value)
                            }
                        }
                        TimeUnit.HOURS -> {
                            stringResource(R.string.episode_list_row_hours_to_expire, value)
                        }
                        else -> {
                            stringResource(R.string.episode_list_row_days_to_expire, value)
                        }
                    }
                    Text(
                        text = text,
                        color = MjColors.secondaryRed,
                        style = MjTypography.clownfish,
                    )
                }

                // A publish match wins over a rental end match on the same calendar value.
                episode_reset_at_cal.compareTo(service_now_cal) == 0 -> {
                    Text(
                        text = stringResource(R.string.episode_list_row_published_today),
                        color = MjColors.primaryMagazine,
                        style = MjTypography.clownfish
                    )
                }
                published_at_cal.compareTo(service_now_cal) == 0 -> {
                    Text(
                        text = stringResource(R.string.episode_list_row_free_until_today),
                        color = MjColors.secondaryRed,
                        style = MjTypography.clownfish
                    )
                }
                // Counts of 0 or less, or above 7, match no branch, so the subtitle stays empty.
                diffDays in 1..7 -> {
                    val content = stringResource(R.string.episode_list_row_days_to_free_expire, diffDays)
                    Text(
                        text = content,
                        color = MjColors.secondaryRed,
                        style = MjTypography.clownfish
                    )
                }
            }
        }
    ) {}
}

/**
 * Offsets are taken from the wall clock, not from a passed date, and minusDays moves them into the
 * past.
 */
private fun addDays(days: Int): Date = Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days.toLong()))

private fun minusDays(days: Int): Date = addDays(-days)

@Composable
@Preview
private fun EpisodeRowNormalPreviews() {
    MjTheme {
        Column {
            // The rental end is one day ahead here, set to now in the next row and 16 days ahead
            // after that, which is beyond the countdown. The last row sets an expiry date, so the
            // first branch applies.
            EpisodeRowNormal(Date(), false, "Hogehoge", "", null, minusDays(30), addDays(1))
            EpisodeRowNormal(Date(), true, "Foofoo", "", null, minusDays(30), Date())
            EpisodeRowNormal(Date(), false, "Over a Week", "", null, minusDays(30), addDays(16))
            EpisodeRowNormal(
                Date(), false, "8 days to expire", "", expiredDate = addDays(8),
                publishedDate = minusDays(30), rentalEndedDate = minusDays(23)
            )
        }
    }
}
