package com.obtarel.mj2.mymenu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.obtarel.mj.R
import com.obtarel.mj2.theme.MjColors

/**
 * Row content for the buy-coin button, using the shared grayscale text colour.
 */
internal val loggedInHeaderBuyCoinLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.logged_in_header_buy_coin), color = MjColors.Grayscale01)
}

/**
 * Row content for the bonus-coin button, styled the same as the buy-coin label.
 */
internal val loggedInHeaderBonusCoinLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.logged_in_header_get_bonus_coin), color = MjColors.Grayscale01)
}

/**
 * Header preview with isTop true and sample coin and usage counts.
 */
internal val loggedInHeaderPreview: @Composable () -> Unit = {
    LoggedInHeader(
        loginCoin = 1000,
        usedCoordCount = 100,
        isTop = true,
        onClickChangeTradingRoom = {},
        onClickBuyCoin = {},
        onClickOfferWall = {}
    )
}
