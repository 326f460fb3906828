/*
 * Renders design-time previews that print each preview's screen size and whether Auto orientation
 * chooses a spread (見開き) or a single page (単ページ), so the threshold in showLandscapeState can be
 * checked across many sizes at once.
 */
package com.obtarel.mj2.viewer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.obtarel.mj2.theme.MjColors
import com.obtarel.mj2.theme.MjTheme
import com.obtarel.mj2.viewer.usecase.ViewerPreferredOrientation

class ShowLandscapeStatePreviews {
    /**
     * Two sweeps: widths from 1400 down to 600 at height 1200, then heights from 1400 down to 600
     * at width 1200. 1000 by 1200 sits exactly on the 10/12 boundary and counts as a spread
     * because the comparison is >=.
     */
    @Preview(widthDp = 1400, heightDp = 1200)
    @Preview(widthDp = 1200, heightDp = 1200)
    @Preview(widthDp = 1100, heightDp = 1200)
    @Preview(widthDp = 1000, heightDp = 1200)
    @Preview(widthDp = 800, heightDp = 1200)
    @Preview(widthDp = 600, heightDp = 1200)
    @Preview(widthDp = 1200, heightDp = 1400)
    @Preview(widthDp = 1200, heightDp = 1200)
    @Preview(widthDp = 1200, heightDp = 1100)
    @Preview(widthDp = 1200, heightDp = 1000)
    @Preview(widthDp = 1200, heightDp = 800)
    @Preview(widthDp = 1200, heightDp = 600)
    @Composable
    private fun ShowLandscapeStatePreview() {
        MjTheme {
            Box(
                modifier = Modifier.background(MjColors.grayscale01),
                contentAlignment = Alignment.Center,
            ) {
                // Read from the same configuration that showLandscapeState uses, so the printed
                // size matches the values behind the decision.
                val screenHeightDp = LocalConfiguration.current.screenHeightDp
                val screenWidthDp = LocalConfiguration.current.screenWidthDp
                val text = if (showLandscapeState(ViewerPreferredOrientation.Auto).value) "見開き" else "単ページ"
                Text(
                    "w${screenWidthDp} x h${screenHeightDp}\n$text",
                    fontSize = 64.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
