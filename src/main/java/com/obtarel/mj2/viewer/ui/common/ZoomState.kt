package com.obtarel.mj2.viewer.ui.common

import androidx.compose.animation.core.animate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Scale and offset of a zoomable image drawn with ContentScale.Fit and scaled around the centre of
 * its layout. The offsets are kept inside the area the scaled image covers.
 */
@Stable
class ZoomState(private val maxScale: Float) {
    var imageSize: Size = Size.Zero
    var layoutSize: Size = Size.Zero

    private val _scale = mutableFloatStateOf(1f)
    val scale: Float get() = _scale.floatValue

    private val _offsetX = mutableFloatStateOf(0f)
    val offsetX: Float get() = _offsetX.floatValue

    private val _offsetY = mutableFloatStateOf(0f)
    val offsetY: Float get() = _offsetY.floatValue

    // Decided on the first move of a gesture and kept until the next one starts
    private var consumeGesture: Boolean? = null

    fun reset() {
        _scale.floatValue = 1f
        _offsetX.floatValue = 0f
        _offsetY.floatValue = 0f
    }

    /** Double tap: back to 1x when zoomed in, otherwise up to the largest scale. */
    suspend fun toggleZoom() {
        val from = scale
        val to = if (from > 1f) 1f else maxScale
        val fromX = offsetX
        val fromY = offsetY
        animate(0f, 1f) { fraction, _ ->
            _scale.floatValue = from + (to - from) * fraction
            _offsetX.floatValue = fromX * (1f - fraction)
            _offsetY.floatValue = fromY * (1f - fraction)
        }
    }

    fun startGesture() {
        consumeGesture = null
    }

    /**
     * A pinch is always taken. A one-finger drag is taken only while zoomed in, and a mostly
     * horizontal drag toward an edge that is already shown is left to the pager.
     */
    fun canConsumeGesture(pan: Offset, zoom: Float): Boolean {
        consumeGesture?.let { return it }
        val consume = when {
            zoom != 1f -> true
            scale <= 1f -> false
            abs(pan.x) > abs(pan.y) * 3 -> {
                val bound = bounds().width
                !(pan.x < 0 && offsetX <= -bound || pan.x > 0 && offsetX >= bound)
            }
            else -> true
        }
        consumeGesture = consume
        return consume
    }

    @Suppress("UNUSED_PARAMETER")
    suspend fun applyGesture(pan: Offset, zoom: Float, centroid: Offset, timeMillis: Long) {
        val oldScale = scale
        val newScale = (oldScale * zoom).coerceIn(1f, maxScale)
        // Keeps the content point under the centroid in place while the scale changes
        val cx = centroid.x - layoutSize.width / 2
        val cy = centroid.y - layoutSize.height / 2
        val x = cx - (cx - offsetX) * newScale / oldScale + pan.x
        val y = cy - (cy - offsetY) * newScale / oldScale + pan.y
        _scale.floatValue = newScale
        val bound = bounds()
        _offsetX.floatValue = x.coerceIn(-bound.width, bound.width)
        _offsetY.floatValue = y.coerceIn(-bound.height, bound.height)
    }

    suspend fun endGesture() {
        consumeGesture = null
    }

    /** Half of the scaled image's overhang past the layout on each axis. */
    private fun bounds(): Size {
        if (layoutSize == Size.Zero) return Size.Zero
        val fit = if (imageSize == Size.Zero) {
            1f
        } else {
            min(layoutSize.width / imageSize.width, layoutSize.height / imageSize.height)
        }
        val width = if (imageSize == Size.Zero) layoutSize.width else imageSize.width * fit
        val height = if (imageSize == Size.Zero) layoutSize.height else imageSize.height * fit
        return Size(
            max(width * scale - layoutSize.width, 0f) / 2,
            max(height * scale - layoutSize.height, 0f) / 2,
        )
    }
}

@Composable
fun rememberZoomState(maxScale: Float): ZoomState {
    // Created once per call site; a later, different maxScale does not rebuild the state.
    return remember { ZoomState(maxScale) }
}
