/*
 * Preview lambdas that render InformationRow with one fixed title and a no-op click, changing only
 * the notice count between them.
 */
package com.obtarel.mj2.mymenu

import androidx.compose.runtime.Composable

internal val informationRowNoNoticesPreview: @Composable () -> Unit = {
    InformationRow(
        title = "運営からのお知らせ",
        noticeCount = 0,
        onClick = {}
    )
}

internal val informationRowFewNoticesPreview: @Composable () -> Unit = {
    InformationRow(
        title = "運営からのお知らせ",
        noticeCount = 3,
        onClick = {}
    )
}

/**
 * Largest notice count among these three previews.
 */
internal val informationRowManyNoticesPreview: @Composable () -> Unit = {
    InformationRow(
        title = "運営からのお知らせ",
        noticeCount = 100,
        onClick = {}
    )
}
