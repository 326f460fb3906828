/*
 * Holds three composable lambdas as fields of a singleton object, so each is created once; each
 * calls one rectangle-section piece with fixed literal arguments.
 */
package com.obtarel.mj2.home.featured.ui.rectangle

import androidx.compose.runtime.Composable

internal object ComposableSingletonsRectangleSectionComponentsKt {
    val lambda_225627295: @Composable () -> Unit = @Composable {
        Header(title = "text")
    }

    val lambda_1361069790: @Composable () -> Unit = @Composable {
        RectangleImage(imageUrl = "imageUrl")
    }

    val lambda_1195372608: @Composable () -> Unit = @Composable {
        // Captions gets two separate literals, one for title and one for subtitle.
        Captions(
            title = "title",
            subtitle = "description",
        )
    }
}
