/*
 * Previews PageLabel with the arguments (0, 100) and (100, 100).
 */
package com.obtarel.mj2.viewer.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * [PageLabel]のプレビュー
 */
class PageLabelPreviews {

    /**
     * ページラベル
     */
    @Preview
    @Composable
    fun PageLabelPreview() {
        PageLabel(0, 100)
    }

    /**
     * 最後のページラベル
     */
    @Preview
    @Composable
    fun PageLabelMaxPreview() {
        // Both arguments are equal, the case this preview's name marks as the maximum.
        PageLabel(100, 100)
    }
}
