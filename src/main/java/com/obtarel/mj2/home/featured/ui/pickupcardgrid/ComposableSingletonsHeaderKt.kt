/*
 * Holds three Header calls that differ only in title, each passing a click handler that does
 * nothing.
 */
package com.obtarel.mj2.home.featured.ui.pickupcardgrid

import androidx.compose.runtime.Composable

// Preview contents used by HeaderPreviews.
internal object ComposableSingletonsHeaderKt {
    val emptyContent: @Composable () -> Unit = {
        Header(
            "",
            {}
        )
    }

    /**
     * Fifty repeats overflow a single line, so this case shows the title cut off with an ellipsis.
     */
    val longContent: @Composable () -> Unit = {
        Header(
            "オリジナル漫画新連載".repeat(50),
            {}
        )
    }

    val baseContent: @Composable () -> Unit = {
        Header(
            "オリジナル漫画新連載",
            {}
        )
    }
}
