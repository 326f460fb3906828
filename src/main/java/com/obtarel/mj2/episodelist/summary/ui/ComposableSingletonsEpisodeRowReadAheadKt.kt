/*
 * Holds two composable blocks as shared instances reached through internal getters: one draws
 * ReadAheadLabel alone, and one stacks a Text caption above an EpisodeReadAhead row on a
 * grayscale01 background. Each is built once with a fixed key and cast to a Function2 of Composer
 * and Int.
 */
package com.obtarel.mj2.episodelist.summary.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.obtarel.mj2.theme.MjColors
import java.util.Calendar

// Shared composable lambdas used by the read-ahead episode row and its preview.
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsEpisodeRowReadAheadKt {
    private val lambda587979390 = composableLambdaInstance(
        key = 587979390,
        tracked = false,
        block = @Composable {
            ReadAheadLabel()
        }
    ) as Function2<Composer, Int, Unit>

    private val lambda440140507 = composableLambdaInstance(
        key = -440140507,
        tracked = false,
        block = @Composable {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.background(MjColors.grayscale01)
            ) {
                Text(text = "通常")
                // The date passed is 24 hours after composition, e.g. composing at 10:00 gives
                // 10:00 the next day; Calendar.HOUR is the 12-hour field, yet add still moves the
                // time a full 24 hours.
                val calendar = Calendar.getInstance().apply {
                    add(Calendar.HOUR, 24)
                }
                EpisodeReadAhead(
                    "",
                    "第1話",
                    calendar.time
                )
            }
        }
    ) as Function2<Composer, Int, Unit>

    internal val `lambda$587979390`: Function2<Composer, Int, Unit>
        get() = lambda587979390

    /**
     * The getter name keeps the minus sign of key -440140507, which the private field name drops.
     */
    internal val `lambda$-440140507`: Function2<Composer, Int, Unit>
        get() = lambda440140507
}
