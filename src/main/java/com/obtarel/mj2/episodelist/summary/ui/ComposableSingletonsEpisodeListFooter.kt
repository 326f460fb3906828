/*
 * Holds one reusable Compose lambda that calls EpisodeListFooter with 48 and an empty trailing
 * lambda.
 */
package com.obtarel.mj2.episodelist.summary.ui

import androidx.compose.runtime.Composable

/**
 * Singleton Compose lambdas for EpisodeListFooter.kt.
 */
internal object ComposableSingletonsEpisodeListFooter {
    internal val `lambda$-1656859338`: @Composable () -> Unit = {
          EpisodeListFooter(48) {}
    }
}
