/*
 * Renders EmptyListBody inside MjTheme for design-time previews, so it appears with the app's
 * theme applied.
 */
package com.obtarel.mj2.episodelist.summary.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj2.theme.MjTheme

class EmptyListBodyPreviews {
    @Preview
    @Composable
    private fun EmptyListBodyPreview() {
        MjTheme {
            EmptyListBody()
        }
    }
}
