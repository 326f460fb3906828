package com.obtarel.mj2.mymenu

import androidx.compose.runtime.Composable

/**
 * Preview with every click handler a no-op, so the content renders without navigation; counts are
 * fixed sample values.
 */
internal val loggedInContentPreview: @Composable () -> Unit = {
    LoggedInContent(
        loginCoin = 1000,
        busuConsumptionCount = 100,
        isTop = true,
        mambizunCount = 0,
        onClickChangeRoom = {},
        onClickCoordInfo = {},
        onClickCoordTutorial = {},
        onClickHintInfo = {},
        onClickItemMuscleInfo = {},
        onClickBusuCount = {},
        onClickNoticeList = {},
        onClickInfoList = {},
        onClickWatchHistory = {},
        onClickSettings = {},
        onClickFaq = {}
    )
}
