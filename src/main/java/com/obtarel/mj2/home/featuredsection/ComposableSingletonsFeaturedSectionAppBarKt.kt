/*
 * Keeps composable lambdas as fixed fields of one object, so each is built once and reused. One
 * draws a back-arrow icon, and the rest render AppBar with different titles.
 */
package com.obtarel.mj2.home.featuredsection

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

@Suppress("ClassName")
object ComposableSingletonsFeaturedSectionAppBarKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(Icons.Filled.ArrowBack, contentDescription = "Back")
    }

    /**
     * Short title first, then a long run of one repeated character, then an empty title, each with
     * a back handler that does nothing.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        AppBar(
            barTitle = "あああ",
            onClickBack = {},
        )
    }

    internal val `lambda-3`: @Composable () -> Unit = {
        AppBar(
            barTitle = "ああああああああああああああああああああああああああああああああああああああああああああああああああ",
            onClickBack = {},
        )
    }

    internal val `lambda-4`: @Composable () -> Unit = {
        AppBar(
            barTitle = "",
            onClickBack = {},
        )
    }

}
