/*
 * Compose previews that render the end-page screen in landscape and portrait, each with and
 * without a next button. All four read one shared sample state. Each wraps the composable in a
 * white Box aligned top-start and passes no-op lambdas for every callback, so taps and presses do
 * nothing. The no-next variants get their state by copying the sample with nextButton set to null.
 */
package com.obtarel.mj2.viewer.ui.common

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj2.viewer.ViewerViewState

class EndPagePreviews {
    /**
     * Sample state: Ad image type, a next button carrying a label, and not favorited. Editing it
     * changes all four previews.
     */
    private val dummyEndPage = ViewerViewState.ViewContent.EndPage(
        imageType = ViewerViewState.ViewContent.EndPage.ImageType.Ad,
        nextButton = ViewerViewState.ViewContent.EndPage.NextButton("第4話"),
        isFavorite = false,
    )

    /**
     * The spec rotates a 360x640 dp device to landscape, so the preview canvas is wider than it is
     * tall.
     */
    @Preview(device = "spec:width=360dp,height=640dp,orientation=landscape")
    @Composable
    fun EndPageLandscapePreview() {
        Box(
            modifier = Modifier.background(Color.White),
            contentAlignment = Alignment.TopStart,
        ) {
            EndPageLandscape(
                dummyEndPage,
                onPress = {},
                onPressEventFinished = {},
                onTapMiddle = {},
                onNextClick = {},
                onFavoriteClick = {},
                onShareClick = {},
            )
        }
    }

    @Preview(device = "spec:width=360dp,height=640dp,orientation=landscape")
    @Composable
    fun EndPageLandscapeNoNextPreview() {
        Box(
            modifier = Modifier.background(Color.White),
            contentAlignment = Alignment.TopStart,
        ) {
            // copy keeps imageType and isFavorite and only clears nextButton, so this preview
            // shows how the layout handles a missing button.
            EndPageLandscape(
                dummyEndPage.copy(nextButton = null),
                onPress = {},
                onPressEventFinished = {},
                onTapMiddle = {},
                onNextClick = {},
                onFavoriteClick = {},
                onShareClick = {},
            )
        }
    }

    /**
     * No device is given, so the tool's default portrait size is used.
     */
    @Preview
    @Composable
    fun EndPagePortraitPreview() {
        Box(
            modifier = Modifier.background(Color.White),
            contentAlignment = Alignment.TopStart,
        ) {
            // EndPagePortrait needs a View, so a plain one is built from the preview's context on
            // each composition and passed in unchanged.
            val view = View(LocalContext.current)
            EndPagePortrait(
                dummyEndPage,
                view,
                onPress = {},
                onPressEventFinished = {},
                onTapMiddle = {},
                onNextClick = {},
                onFavoriteClick = {},
                onShareClick = {},
            )
        }
    }

    @Preview
    @Composable
    fun EndPagePortraitNoNextPreview() {
        Box(
            modifier = Modifier.background(Color.White),
            contentAlignment = Alignment.TopStart,
        ) {
            val view = View(LocalContext.current)
            EndPagePortrait(
                dummyEndPage.copy(nextButton = null),
                view,
                onPress = {},
                onPressEventFinished = {},
                onTapMiddle = {},
                onNextClick = {},
                onFavoriteClick = {},
                onShareClick = {},
            )
        }
    }
}
