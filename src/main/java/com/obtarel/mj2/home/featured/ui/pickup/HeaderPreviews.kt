/*
 * Preview-only composables that render Header under MjTheme with empty click handlers.
 */
package com.obtarel.mj2.home.featured.ui.pickup

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj2.theme.MjTheme

class HeaderPreviews {
    @Preview
    @Composable
    fun Base() {
        MjTheme {
            Header(text = "オリジナル漫画新連載") {

            }
        }
    }

    @Preview
    @Composable
    fun Long() {
        MjTheme {
            // Fifty repeats overflow the row to check that the title ellipsizes on one line while
            // the arrow keeps its place.
            Header(text = "オリジナル漫画新連載".repeat(50)) {

            }
        }
    }

    @Preview
    @Composable
    fun Empty() {
        MjTheme {
            // With empty text, the row shows only the blank weighted space and the arrow.
            Header(text = "") {

            }
        }
    }
}
