/*
 * Enumerates the two horizontal scroll directions: left-to-right and right-to-left.
 */
package com.obtarel.mj2.viewer.ui.common

enum class ScrollDirection {
    LeftToRight,
    RightToLeft,
}
