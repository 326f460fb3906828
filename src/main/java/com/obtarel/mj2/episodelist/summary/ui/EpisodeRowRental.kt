/*
 * Builds the list row for a rental episode. The subtitle compares the rental start and end dates
 * against the reference `date` to choose a start notice, an end notice or nothing. The extra slot
 * shows one label picked by rentalType. Both parts go through the shared Episode composable.
 */
package com.obtarel.mj2.episodelist.summary.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.obtarel.mj.R
import com.obtarel.mj2.theme.MjTheme
import com.obtarel.mj2.theme.MjTypography

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Preview
@Composable
fun EpisodeRowCoinRentalPreviews() {
    MjTheme {
        // Both rental dates are null here, so neither subtitle branch matches and the preview
        // shows only the coin label.
        EpisodeRowRental(
            date = Date(),
            isRead = true,
            previewImageUrl = "了子と準 監禁",
            volume = "3Dキスイ",
            rentalType = RentalType.Coin,
            rentalStartedDate = null,
            rentalEndedDate = null
        )
    }
}

@Composable
fun EpisodeRowRental(
    date: Date,
    isRead: Boolean,
    previewImageUrl: String,
    volume: String,
    rentalType: RentalType,
    rentalStartedDate: Date?,
    rentalEndedDate: Date?
) {
    val start = rentalStartedDate
    val end = rentalEndedDate
    // This row passes true as the first flag and forwards isRead, while the read-ahead row passes
    // false and true.
    Episode(
        true,
        isRead,
        imageUrl = previewImageUrl,
        title = volume,
        subtitleContent = {
            when {
                // The start branch wins whenever the start lies strictly after `date`, even if the
                // end does too. With a future start and a later end, only the start notice shows.
                // With a past start and a future end, the end notice shows. `after` is strict, so
                // a date equal to `date` falls through, as do null dates.
                start != null && start.after(date) -> {
                    // The formatted text is cached per start date. The block reads no Compose
                    // state, so the derived value changes only when `start` changes.
                    val s = remember(start) {
                        derivedStateOf {
                            // Produces the full year, then the month and day without zero padding,
                            // joined by Japanese year, month and day characters.
                            SimpleDateFormat("yyyy年M月d日", Locale.JAPANESE).format(start)
                        }
                    }
                    Text(
                        text = stringResource(
                            R.string.episode_list_row_rental_start,
                            s.value,
                        ),
                        style = MjTypography.clownfish
                    )
                }

                // Reached only when there is no future start. A future end date then gets the end
                // notice.
                end != null && end.after(date) -> {
                    val s = remember(end) {
                        derivedStateOf {
                            SimpleDateFormat("yyyy年M月d日", Locale.JAPANESE).format(end)
                        }
                    }
                    Text(
                        text = stringResource(
                            R.string.episode_list_row_rental_end,
                            s.value,
                        ),
                        style = MjTypography.clownfish
                    )
                }

                else -> {
                    // nop
                }
            }
        },
        extraContent = {
            when (rentalType) {
                // Each of the four RentalType cases shown maps to its own label composable.
                RentalType.Free -> FreeLabel()
                RentalType.Movie -> MovieLabel()
                RentalType.Coin -> CoinLabel()
                RentalType.Waiting -> WaitingLabel()
            }
        }
    )
}
