/*
 * Draws the viewer's last page as a full-size image with a bordered, colored link button near the
 * bottom center. Gestures on the whole page are passed to the press and tap callbacks, while the
 * button's own clicks go to onClick only for some action types. The button's bottom offset depends
 * on the bottom button type.
 */
package com.obtarel.mj2.viewer.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.obtarel.mj2.viewer.ViewerViewState

/**
 * 最終ページ
 */
@Composable
fun EndrollPage(
    endroll: ViewerViewState.ViewContent.Endroll,
    type: BottomButtonType,
    onClick: () -> Unit,
    onPress: () -> Unit,
    onPressEventFinished: () -> Unit,
    onTapMiddle: () -> Unit,
) {
    Box(Modifier.pointerInput(Unit) {
        // A completed tap calls onPress, then onTapMiddle, then onPressEventFinished, so each
        // press ends with one finished call.
        detectTapGestures(
            onPress = {
                onPress()
                val tapped = tryAwaitRelease()
                if (!tapped) {
                    // tryAwaitRelease returns false when the press is canceled rather than
                    // released, and in that case onTap never runs, so the finished callback is
                    // sent from here.
                    onPressEventFinished()
                }
            },
            onTap = {
                onTapMiddle()
                onPressEventFinished()
            }
        )
    }) {
        // Drawn first, so the image sits behind the button.
        AsyncImage(
            model = endroll.imageUrl,
            contentDescription = "",
            modifier = Modifier.fillMaxSize()
        )

        // Base placement keeps the button 60dp in from each side and 8dp above the bottom edge.
        var modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(start = 60.dp, end = 60.dp, bottom = 8.dp)

        when(type) {
            is BottomButtonType.Horizontal -> {
                // footerHeight and the inset are pixel values, so the current density turns them
                // into dp; for example, 168px at density 3 adds 56dp on top of the base 8dp.
                val density = LocalDensity.current
                modifier = modifier
                    .padding(bottom = with(density) { type.footerHeight.toDp() })
                    .padding(bottom = with(density) { WindowInsets.safeDrawing.getBottom(density).toDp() })
            }
            // Vertical adds no offset, which leaves only the 8dp margin.
            BottomButtonType.Vertical -> {}
        }

        Box(modifier) {
            // The width fills the space between the side paddings but never exceeds 240dp;
            // InternalWeb and Undefined actions disable the click.
            Box(
                Modifier
                    .widthIn(max = 240.dp)
                    .fillMaxWidth()
                    .border(1.dp, Color.White, shape = RoundedCornerShape(4.dp))
                    .background(
                        Color(endroll.linkButtonColor),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .clickable(enabled = when (endroll.action) {
                        is ViewerViewState.ViewContent.Endroll.Action.Coin,
                        is ViewerViewState.ViewContent.Endroll.Action.Episode,
                        is ViewerViewState.ViewContent.Endroll.Action.Indies,
                        is ViewerViewState.ViewContent.Endroll.Action.Manga,
                        is ViewerViewState.ViewContent.Endroll.Action.ExternalWeb,
                        is ViewerViewState.ViewContent.Endroll.Action.Store -> true
                        is ViewerViewState.ViewContent.Endroll.Action.InternalWeb,
                        ViewerViewState.ViewContent.Endroll.Action.Undefined -> false
                    }, onClick = onClick)
            ) {
                // The 12dp vertical padding around the label sets the button's height.
                Text(
                    endroll.label,
                    Modifier
                        .align(Alignment.Center)
                        .padding(vertical = 12.dp),
                    color = Color.White
                )
            }
        }
    }
}
