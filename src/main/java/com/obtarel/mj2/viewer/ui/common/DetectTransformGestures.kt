package com.obtarel.mj2.viewer.ui.common

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChanged
import kotlin.math.PI
import kotlin.math.abs

/**
 * A pointer input scope that is used to detect transformation gestures and consume them.
 * When [onGesture] is called, some changes may be consumed if they panning, rotating or zooming.
 * If a change is consumed, it will not propagate to other pointer input handlers that follow.
 * onGesture needs to return true to consume the input.
 * This function will automatically detect panning (single finger), rotation and zooming
 * (multiple fingers).
 *
 * If [panZoomLock] is `true`, rotation is allowed only if touch slop is detected on the rotation
 * gesture before pan or zoom motions. Once touch slop has been reached on pan or zoom, the resulting
 * gesture will only allow panning or zooming, but not rotation.
 *
 * @param panZoomLock if true, rotation is allowed only if touch slop is detected before pan or zoom
 * @param onGesture callback invoked when pan, rotation or zoom occurs
 */
internal suspend fun PointerInputScope.detectTransformGestures(
    panZoomLock: Boolean = false,
    onGesture: (
        centroid: Offset,
        pan: Offset,
        zoom: Float,
        rotationChange: Float,
        gestureMillis: Long
    ) -> Boolean,
    onGestureStart: () -> Unit = {},
    onGestureEnd: () -> Unit = {},
) {
    // Each loop pass handles one whole gesture, from first down until every pointer is lifted or
    // the gesture is canceled, and the state below resets each time.
    awaitEachGesture {
        var rotation = 0f
        var zoom = 1f
        var pan = Offset.Zero
        var pastTouchSlop = false
        val touchSlop = viewConfiguration.touchSlop
        var lockedToPanZoom = false
        // Waits even if the down was already consumed, so this detector still starts when an
        // earlier handler has taken the press.
        awaitFirstDown(requireUnconsumed = false)
        onGestureStart()

        do {
            val event = awaitPointerEvent()
            // If any change was consumed by another handler, the gesture is treated as canceled
            // and the loop ends after this event.
            val canceled = event.changes.any { it.isConsumed }
            if (!canceled) {
                val zoomChange = event.calculateZoom()
                val rotationChange = event.calculateRotation()
                val panChange = event.calculatePan()

                // Before slop, changes are summed so slow motion can add up until it crosses the
                // threshold.
                if (!pastTouchSlop) {
                    zoom *= zoomChange
                    rotation += rotationChange
                    pan += panChange

                    val centroidSize = event.calculateCentroidSize(useCurrent = false)
                    // Converts zoom and rotation into travel distance at the centroid radius, so
                    // all three can be compared with touchSlop in pixels. With radius 100 and zoom
                    // 1.1 the motion is 10.
                    val zoomMotion = abs(1 - zoom) * centroidSize
                    val rotationMotion = abs(PI.toFloat() * rotation * centroidSize / 180f)
                    val panMotion = pan.getDistance()

                    if (zoomMotion > touchSlop ||
                        rotationMotion > touchSlop ||
                        panMotion > touchSlop
                    ) {
                        pastTouchSlop = true
                        // The lock is set only once, when slop is first crossed. Rotation still
                        // counts as allowed if rotation alone reached slop.
                        lockedToPanZoom = panZoomLock && rotationMotion < touchSlop
                    }
                }

                if (pastTouchSlop) {
                    val centroid = event.calculateCentroid(useCurrent = false)
                    // While locked, rotation is reported as zero, but zoom and pan still pass
                    // through.
                    val effectiveRotation = if (lockedToPanZoom) 0f else rotationChange
                    if (effectiveRotation != 0f ||
                        zoomChange != 1f ||
                        panChange != Offset.Zero
                    ) {
                        // The time is taken from the first pointer change only.
                        val timeMillis = event.changes[0].uptimeMillis
                        val isPan = onGesture(centroid, panChange, zoomChange, effectiveRotation, timeMillis)
                        // Moved pointers are consumed only when the callback returns true, so
                        // other handlers still see input the callback declined.
                        if (isPan) {
                            event.changes.forEach {
                                if (it.positionChanged()) {
                                    it.consume()
                                }
                            }
                        }

                    }
                }
            }
        } while (!canceled && event.changes.any { it.pressed })
        // Runs after a normal release and also after cancellation.
        onGestureEnd()
    }
}
