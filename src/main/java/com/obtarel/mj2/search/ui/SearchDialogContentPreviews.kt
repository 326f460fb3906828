/*
 * Provides four previews of the search dialog content. Each one passes a ready-made composable
 * lambda from ComposableSingletonsSearchDialogContentKt as MjTheme's content, so this class holds
 * no state or layout of its own.
 */
package com.obtarel.mj2.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obtarel.mj2.theme.MjTheme

class SearchDialogContentPreviews {
    @Preview
    @Composable
    fun SearchDialogContentLoadingPreview() {
        // Passing the stored lambda as content lets MjTheme invoke it within the themed scope, the
        // same as the other three previews.
        MjTheme(content = ComposableSingletonsSearchDialogContentKt.loadingPreview)
    }

    @Preview
    @Composable
    fun SearchDialogContentInitPreview() {
        MjTheme(content = ComposableSingletonsSearchDialogContentKt.initPreview)
    }

    @Preview
    @Composable
    fun SearchDialogContentSuccessEmptyPreview() {
        MjTheme(content = ComposableSingletonsSearchDialogContentKt.emptySuccessPreview)
    }

    @Preview
    @Composable
    fun SearchDialogContentSuccessPreview() {
        MjTheme(content = ComposableSingletonsSearchDialogContentKt.successPreview)
    }
}
