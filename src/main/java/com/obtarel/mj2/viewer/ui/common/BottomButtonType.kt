/*
 * Two bottom button layouts; only Horizontal carries a footer height.
 */
package com.obtarel.mj2.viewer.ui.common

sealed class BottomButtonType {
    object Vertical : BottomButtonType()
    data class Horizontal(
        val footerHeight: Int
    ) : BottomButtonType()
}
