package com.obtarel.mj2.home.featured.ui.readmore

import androidx.compose.runtime.Composable

/**
 * Holds fixed header lambdas that the previews hand to the theme as content, each with a no-op
 * click handler.
 */
object ComposableSingletonsHeaderKt {

    /**
     * A basic Header
     */
    internal val headerBasic: @Composable () -> Unit = { Header("続きを読む！") {} }

    /**
     * A Header with extremely long text.
     */
    internal val headerLong: @Composable () -> Unit = { Header("続きを読む！".repeat(50)) {} }

    /**
     * A Header with empty text
     */
    internal val headerEmpty: @Composable () -> Unit = { Header("") {} }
}
