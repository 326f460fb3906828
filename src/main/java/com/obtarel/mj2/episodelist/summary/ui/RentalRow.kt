/*
 * Renders a row of rental-count chips for an episode list summary. RentalRow decides from two
 * nullable counts which chips appear, and each chip picks an enabled or disabled variant by
 * whether its count is positive. Every variant is drawn inside BackgroundBox's rounded, padded
 * background. Enabled variants pair an InnerLabel tag with InnerText count text, separated by a
 * fixed gap.
 */
package com.obtarel.mj2.episodelist.summary.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.obtarel.mj.R
import com.obtarel.mj2.theme.MjColors

/**
 * Background is applied before padding, so the 4.dp padding lies inside the coloured rounded area;
 * swapping the order would shrink the colour to the content alone.
 */
@Composable
private fun BackgroundBox(
    color: Color,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = Modifier
            .background(color, RoundedCornerShape(2.dp))
            .padding(horizontal = 4.dp, vertical = 4.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}

@Composable
internal fun InnerText(
    text: String,
    color: Color,
) {
    Text(
        text = text,
        color = color,
        // 9.dp converted to sp so the size ignores the user's font scale
        fontSize = with(LocalDensity.current) { 9.dp.toSp() },
        fontWeight = FontWeight.Bold,
    )
}

/**
 * The 1.dp corner and 1.dp vertical padding keep this tag thinner than the 4.dp-padded
 * BackgroundBox it sits in.
 */
@Composable
internal fun InnerLabel(
    text: String,
    textColor: Color,
    backgroundColor: Color,
) {
    Box(
        modifier = Modifier
            .background(backgroundColor, RoundedCornerShape(1.dp))
            .padding(horizontal = 4.dp, vertical = 1.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Uses the same fixed 9.dp size as InnerText, so the tag and the count text match in
        // height inside the centred Row.
        Text(
            text = text,
            color = textColor,
            fontSize = with(LocalDensity.current) { 9.dp.toSp() },
            fontWeight = FontWeight.Bold,
        )
    }
}

@Composable
internal fun FreeRentalCountChipDisabled() {
    BackgroundBox(
        color = MjColors.grayscale06,
        content = ComposableSingletonsRentalRowKt.`lambda$-863464862`,
    )
}

@Composable
internal fun FreeRentalCountChipEnabled(count: Int) {
    BackgroundBox(
        color = MjColors.primaryMagazine,
        content = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The label's text colour equals the chip background and its own background is
                // grayscale01, so the tag appears as an inverted patch.
                InnerLabel(
                    text = stringResource(R.string.episode_list_rental_chip_free),
                    textColor = MjColors.primaryMagazine,
                    backgroundColor = MjColors.grayscale01,
                )
                // This 4.dp gap separates the label from the count text.
                Spacer(modifier = Modifier.width(4.dp))
                // The count is passed as a format argument to the string resource, so a count of 3
                // is substituted into episode_list_rental_chip_enabled.
                InnerText(
                    text = stringResource(R.string.episode_list_rental_chip_enabled, count),
                    color = MjColors.grayscale01,
                )
            }
        },
    )
}

/**
 * Zero and negative counts both select the disabled chip, so -1 and 0 render the same and only 1
 * or more enables it.
 */
@Composable
fun FreeRentalCountChip(count: Int) {
    if (count > 0) FreeRentalCountChipEnabled(count) else FreeRentalCountChipDisabled()
}

@Composable
internal fun MovieRentalCountChipDisabled() {
    BackgroundBox(
        color = MjColors.grayscale06,
        content = ComposableSingletonsRentalRowKt.`lambda$-1915504890`,
    )
}

@Composable
internal fun MovieRentalCountChipEnabled(count: Int) {
    BackgroundBox(
        color = MjColors.secondaryOrange,
        content = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                InnerLabel(
                    text = stringResource(R.string.episode_list_rental_chip_movie),
                    textColor = MjColors.secondaryOrange,
                    backgroundColor = MjColors.grayscale01,
                )
                Spacer(modifier = Modifier.width(4.dp))
                InnerText(
                    text = stringResource(R.string.episode_list_rental_chip_enabled, count),
                    color = MjColors.grayscale01,
                )
            }
        },
    )
}

@Composable
fun MovieRentalCountChip(count: Int) {
    // Same threshold as FreeRentalCountChip: only counts above zero get the orange enabled chip.
    if (count > 0) MovieRentalCountChipEnabled(count) else MovieRentalCountChipDisabled()
}

/**
 * A null count omits that chip entirely, while 0 shows its disabled chip. With free 2 and movie 5,
 * only the free chip shows. With free 0 and movie 5, a disabled free chip, an 8.dp gap and an
 * enabled movie chip show. With both null, the row is empty but keeps its padding.
 */
@Composable
fun RentalRow(
    freeCount: Int?,
    movieCount: Int?,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so its size or offset wraps the grayscale01 background
    // and the padding.
    Row(
        modifier = modifier
            .background(MjColors.grayscale01)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        when {
            // free count > 0: free chip only
            freeCount != null && freeCount > 0 -> {
                FreeRentalCountChip(freeCount)
            }
            else -> {
                // otherwise: free chip (if present) followed by movie chip (if present)
                if (freeCount != null) {
                    // Here freeCount is non-null and at most zero, so this always draws the
                    // disabled free chip.
                    FreeRentalCountChip(freeCount)
                    // The gap exists only inside this branch, so a movie chip shown alone has no
                    // leading space.
                    Spacer(modifier = Modifier.width(8.dp))
                }
                if (movieCount != null) MovieRentalCountChip(movieCount)
            }
        }
    }
}
