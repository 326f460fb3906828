/*
 * Holds two composable lambdas as singleton object fields, created once; each calls
 * RectangleSection with id 123, fixed texts and a click handler that does nothing.
 */
package com.obtarel.mj2.home.featured.ui.rectangle

import androidx.compose.runtime.Composable

internal object ComposableSingletonsRectangleSectionKt {
    val lambda_1577780965: @Composable () -> Unit = @Composable {
        RectangleSection(
            id = 123,
            title = "headerText",
            thumbnailUrl = "imageUrl",
            itemTitle = "title",
            description = "description",
            onClick = {},
        )
    }

    /**
     * Passes exactly the same arguments as the lambda above, so both calls give the same section.
     */
    val lambda_653026021: @Composable () -> Unit = @Composable {
        RectangleSection(
            id = 123,
            title = "headerText",
            thumbnailUrl = "imageUrl",
            itemTitle = "title",
            description = "description",
            onClick = {},
        )
    }
}
