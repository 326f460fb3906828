/*
 * Shows a bitmap fitted to the full available space and lets the user zoom, pan and tap on it, all
 * driven by one remembered zoom state. The bitmap's size and the measured layout size are fed into
 * that state, and a change of resetKey resets it. Taps and transform gestures are handled by two
 * separate pointerInput blocks; transform events update the state only when it accepts them, with
 * each update launched in the composable's coroutine scope. The graphics layer reads the state's
 * scale and offsets to draw the image.
 */
package com.obtarel.mj2.viewer.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.toSize
import kotlinx.coroutines.launch

/**
 * Fraction of the width given to each side tap zone: with a width of 1000 px, a tap at x below 200
 * goes left, above 800 goes right, and anything else counts as middle.
 */
private const val TAP_THRESHOLD = 0.2f

@Composable
fun ZoomableImage(
    bitmap: ImageBitmap,
    resetKey: Boolean,
    onPress: () -> Unit,
    onPressEventFinished: () -> Unit,
    onTapLeft: () -> Unit,
    onTapRight: () -> Unit,
    onTapMiddle: () -> Unit,
) {
    // zoom state
    val state = rememberZoomState(maxScale = 3f)

    // Assigned on every recomposition, so the state always holds the pixel size of the current
    // bitmap.
    state.imageSize = Size(
        width = bitmap.width.toFloat(),
        height = bitmap.height.toFloat()
    )

    val scope = rememberCoroutineScope()

    // Runs on first composition and again whenever resetKey changes value, so flipping the flag
    // either way resets zoom.
    LaunchedEffect(resetKey) {
        state.reset()
    }

    Image(
        bitmap = bitmap,
        contentDescription = "",
        modifier = Modifier
            .fillMaxSize()
            .clipToBounds()
            .onSizeChanged { size ->
                state.layoutSize = size.toSize()
            }
            .pointerInput(Unit) {
                // onPressEventFinished is reached after a double tap, after a single tap, or when
                // a press is cancelled instead of released.
                detectTapGestures(
                    onDoubleTap = {
                        scope.launch {
                            state.toggleZoom()
                        }
                        onPressEventFinished()
                    },
                    onPress = {
                        onPress()
                        if (!tryAwaitRelease()) {
                            onPressEventFinished()
                        }
                    },
                    onTap = { offset ->
                        when {
                            // size here is the pointer input area's size in pixels, not the
                            // bitmap's size.
                            offset.x < size.width * TAP_THRESHOLD -> onTapLeft()
                            offset.x > size.width * (1 - TAP_THRESHOLD) -> onTapRight()
                            else -> onTapMiddle()
                        }
                        onPressEventFinished()
                    },
                )
            }
            .pointerInput(Unit) {
                detectTransformGestures(
                    onGesture = { centroid, pan, zoom, _, timeMillis ->
                        val canConsume = state.canConsumeGesture(pan, zoom)
                        if (canConsume) {
                            // canConsume is computed synchronously and returned at once, while the
                            // state update itself runs in a launched coroutine.
                            scope.launch {
                                state.applyGesture(pan, zoom, centroid, timeMillis)
                            }
                        }
                        canConsume
                    },
                    onGestureStart = { state.startGesture() },
                    onGestureEnd = { scope.launch { state.endGesture() } },
                )
            }
            .graphicsLayer {
                // The layer scales and shifts the image after ContentScale.Fit has placed it, so
                // these values act on the fitted image within the layout size.
                scaleX = state.scale
                scaleY = state.scale
                translationX = state.offsetX
                translationY = state.offsetY
            },
        contentScale = ContentScale.Fit,
    )
}
