/*
 * Previews the header in the app theme with an empty, a typical and a fifty-times-repeated title
 * to check one-line ellipsis.
 */
package com.obtarel.mj2.home.featured.ui.newarrivals

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj2.theme.MjTheme

class HeaderPreviews {
    @Preview @Composable fun Empty() = MjTheme { Header("") {} }
    @Preview @Composable fun Base() = MjTheme { Header("新着マンガ") {} }
    @Preview @Composable fun Long() = MjTheme { Header("新着マンガ".repeat(50)) {} }
}
