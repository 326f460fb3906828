/*
 * Holds fixed composable content for rental chips and rows, each built once as an object field and
 * reused wherever it is referenced. Two BoxScope lambdas lay out the inner content of the free and
 * CM rental chips in their unavailable state, pairing a gray label pill with a shared disabled
 * text. Two keyed composable lambdas render every combination of RentalRow counts and every count
 * chip variant on a grayscale01 background, grouped under headings that name the rental setting.
 * None of the fields depend on each other, so they can be read in any order.
 */
package com.obtarel.mj2.episodelist.summary.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obtarel.mj.R
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTypography

object ComposableSingletonsRentalRowKt {

    /**
     * 無料レンタルのチップ（利用不可の状態）の中身
     */
    internal val `lambda$-863464862`: @Composable BoxScope.() -> Unit =
        {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The label and the trailing text both use grayscale01 text, and only the label
                // gets the grayscale06 fill, which sets the pill apart from the text beside it.
                InnerLabel(
                    text = stringResource(R.string.episode_list_rental_chip_free),
                    backgroundColor = MjColors.grayscale06,
                    textColor = MjColors.grayscale01
                )
                // The fixed 4dp gap is the only space between pill and text, because
                // Arrangement.Start packs both children at the left with no spacing of its own.
                Spacer(modifier = Modifier.width(4.dp))
                InnerText(
                    text = stringResource(R.string.episode_list_rental_chip_disabled),
                    color = MjColors.grayscale01,
                )
            }
        }

    /**
     * CMレンタルのチップ（利用不可の状態）の中身
     */
    internal val `lambda$-1915504890`: @Composable BoxScope.() -> Unit =
        {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // This matches the free chip content except for the label string, so a layout
                // change here usually needs the same edit in `lambda$-863464862`.
                InnerLabel(
                    text = stringResource(R.string.episode_list_rental_chip_movie),
                    backgroundColor = MjColors.grayscale06,
                    textColor = MjColors.grayscale01
                )
                Spacer(modifier = Modifier.width(4.dp))
                InnerText(
                    text = stringResource(R.string.episode_list_rental_chip_disabled),
                    color = MjColors.grayscale01
                )
            }
        }

    // レンタル設定の組み合わせごとの RentalRow の一覧
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$595891535`: (Composer, Int) -> Unit =
        composableLambdaInstance(595891535, false) @Composable {
            // Stacks the sample rows top to bottom at the start edge, and the background covers
            // only the Column's own bounds because no size modifier is set.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.background(MjColors.grayscale01)
            ) {
                Text(
                    text = "レンタル設定：無料ON 動画ON",
                    style = MjTypography.clownfish
                )
                // With both settings on, the three rows cover a free rental left, only a CM rental
                // left, and neither left (1/0, 0/1, 0/0).
                RentalRow(freeCount = 1, movieCount = 0)
                RentalRow(freeCount = 0, movieCount = 1)
                RentalRow(freeCount = 0, movieCount = 0)

                Text(
                    text = "レンタル設定：無料ON 動画OFF",
                    style = MjTypography.clownfish
                )
                // A null count appears exactly where the heading marks that setting OFF, here
                // movieCount under 動画OFF, so setting the 0 and null rows side by side shows how
                // RentalRow treats a disabled setting versus a zero count.
                RentalRow(freeCount = 1, movieCount = null)
                RentalRow(freeCount = 0, movieCount = null)

                Text(
                    text = "レンタル設定：無料OFF 動画ON",
                    style = MjTypography.clownfish
                )
                RentalRow(freeCount = null, movieCount = 1)
                RentalRow(freeCount = null, movieCount = 0)

                Text(
                    text = "レンタル設定：無料OFF 動画OFF",
                    style = MjTypography.clownfish
                )
                // Both counts are null, the case where every rental setting is off.
                RentalRow(freeCount = null, movieCount = null)
            }
        } as (Composer, Int) -> Unit

    // 各レンタル回数チップの一覧
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$754462067`: (Composer, Int) -> Unit =
        composableLambdaInstance(754462067, false) @Composable {
            // Unlike the row list, this Column adds 16dp of padding inside its background, so the
            // chips sit inset from its edges.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .background(MjColors.grayscale01)
                    .padding(16.dp)
            ) {
                // Captions are hard-coded Japanese text at 10sp rather than string resources, and
                // the xx:xx in later captions is literal text.
                Text(text = "無料レンタル本日あと1回", fontSize = 10.sp)
                FreeRentalCountChipEnabled(count = 1)
                Spacer(modifier = Modifier.height(16.dp))

                Text(text = "無料レンタルxx:xxに回復", fontSize = 10.sp)
                // The disabled chip variants take no count argument, while the enabled ones
                // receive count = 1.
                FreeRentalCountChipDisabled()
                Spacer(modifier = Modifier.height(16.dp))

                Text(text = "CMレンタル本日あと1回", fontSize = 10.sp)
                MovieRentalCountChipEnabled(count = 1)
                Spacer(modifier = Modifier.height(16.dp))

                Text(text = "CMレンタルxx:xxに回復", fontSize = 10.sp)
                // No Spacer follows the last chip, so the 16dp gaps only separate consecutive
                // caption and chip pairs.
                MovieRentalCountChipDisabled()
            }
        } as (Composer, Int) -> Unit
}
