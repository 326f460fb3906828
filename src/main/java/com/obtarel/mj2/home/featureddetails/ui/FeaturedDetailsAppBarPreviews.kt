/*
 * Previews render AppBar inside MjTheme with three kinds of title: a normal one, an empty one and
 * an overlong one. Each passes a no-op onBack.
 */
package com.obtarel.mj2.home.featureddetails.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj2.theme.MjTheme

class FeaturedDetailsAppBarPreviews {

    @Preview
    @Composable
    private fun AppBarPreview() {
        MjTheme {
            AppBar(
                title = "特集タイトル",
                onBack = { }
            )
        }
    }

    @Preview
    @Composable
    private fun AppBarPreviewEmpty() {
        MjTheme {
            // Shows the back button with an empty title slot.
            AppBar(
                title = "",
                onBack = { }
            )
        }
    }

    @Preview
    @Composable
    private fun AppBarPreviewLong() {
        MjTheme {
            // Checks where the one-line ellipsis cuts a title that is too wide.
            AppBar(
                title = "タイトルが長すぎる場合は省略されるので、どこまで表示されるかを確認する",
                onBack = { }
            )
        }
    }
}
