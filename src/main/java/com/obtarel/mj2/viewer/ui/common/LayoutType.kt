/*
 * Names the two orientations a layout can take: portrait or landscape.
 */
package com.obtarel.mj2.viewer.ui.common

/**
 * レイアウトの向き
 */
enum class LayoutType {
    PORTRAIT,
    LANDSCAPE,
}
