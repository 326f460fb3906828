/*
 * Holds the viewer overlay's toolbar visibility, direction indicator visibility and footer height
 * as Compose state, so readers recompose on change. Only the class's methods write these values,
 * and callers see them read-only. The companion Saver lets rememberOverlayState keep all three
 * across recreation.
 */
package com.obtarel.mj2.viewer.ui.common

import androidx.compose.animation.core.animateIntAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.State
import androidx.compose.runtime.asIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.listSaver

/**
 * Viewerのオーバーレイ状態管理
 * @property toolbarVisible ツールバーの表示状態
 * @property directionIndicatorVisible インジケータの表示状態
 */
class OverlayState(
    initialToolbarVisibility: Boolean = true,
    initialDirectionIndicatorVisibility: Boolean = true,
    initialFooterHeight: Int = 0,
) {
    companion object {
        /**
         * Saves the three values in a fixed order, and restore reads them back by index and cast,
         * so both lambdas must change together.
         */
        val Saver =
            listSaver<OverlayState, Any>(
                save = { listOf(it.toolbarVisible.value, it.directionIndicatorVisible.value, it.footerHeight.intValue) },
                restore = {
                    OverlayState(
                        initialToolbarVisibility = it[0] as Boolean,
                        initialDirectionIndicatorVisibility = it[1] as Boolean,
                        initialFooterHeight = it[2] as Int,
                    )
                },
            )
    }

    private val _toolbarVisible = mutableStateOf(initialToolbarVisibility)
    val toolbarVisible: State<Boolean> = _toolbarVisible

    private val _directionIndicatorVisible = mutableStateOf(initialDirectionIndicatorVisibility)
    val directionIndicatorVisible: State<Boolean> = _directionIndicatorVisible

    private val _footerHeight = mutableIntStateOf(initialFooterHeight)
    val footerHeight: IntState = _footerHeight.asIntState()

    /**
     * Animates toward the stored height only while the toolbar is visible. For example, with a
     * height of 120, hiding the toolbar animates to 0 and showing it returns to 120.
     */
    @Composable
    fun animatedFooterHeight(): State<Int> = animateIntAsState(
        targetValue = if (toolbarVisible.value) footerHeight.intValue else 0,
        label = "footer_height",
    )

    /**
     * Leaves footerHeight untouched, so the footer regains its stored height once the toolbar is
     * shown again.
     */
    fun hideAll() {
        _toolbarVisible.value = false
        _directionIndicatorVisible.value = false
    }

    fun setFooterHeight(height: Int) {
        _footerHeight.intValue = height
    }

    fun showDirectionIndicator() {
        _directionIndicatorVisible.value = true
    }

    fun showToolbar() {
        _toolbarVisible.value = true
    }
}
