/*
 * Renders each of the five episode-list labels inside MjTheme as a tooling preview, with one
 * preview function per label.
 */
package com.obtarel.mj2.episodelist.summary.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj2.theme.MjTheme

class EpisodeLabelPreviews {
    @Preview
    @Composable
    fun FreeLabelPreview() {
        MjTheme { FreeLabel() }
    }

    /**
     * Despite this function's name, this preview shows MovieLabel, so it is the one to open when
     * checking that label's look.
     */
    @Preview
    @Composable
    fun CmLabelPreview() {
        MjTheme { MovieLabel() }
    }

    @Preview
    @Composable
    fun CoinLabelPreview() {
        MjTheme { CoinLabel() }
    }

    @Preview
    @Composable
    fun ReadAheadLabelPreview() {
        MjTheme { ReadAheadLabel() }
    }

    @Preview
    @Composable
    fun WaitingLabelPreview() {
        MjTheme {
            WaitingLabel()
        }
    }
}
