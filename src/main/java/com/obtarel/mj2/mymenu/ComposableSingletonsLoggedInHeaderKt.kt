/*
 * Composable lambdas for the logged-in header: two labels that show coin-action strings in
 * grayscale text, and a preview that renders LoggedInHeader with sample coin counts and no-op
 * handlers.
 */
package com.obtarel.mj2.mymenu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.obtarel.mj.R
import com.obtarel.mj2.theme.MjColors

/**
 * The RowScope receiver means this label can only be invoked from a row-scoped content slot.
 */
internal val loggedInHeaderBuyCoinLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.logged_in_header_buy_coin), color = MjColors.grayscale01)
}

internal val loggedInHeaderBonusCoinLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.logged_in_header_get_bonus_coin), color = MjColors.grayscale01)
}

/**
 * Header preview with the sale badge on and sample purchased and bonus coin counts.
 */
internal val loggedInHeaderPreview: @Composable () -> Unit = {
    LoggedInHeader(
        normalCoin = 1000,
        bonusCoin = 100,
        saleNow = true,
        onCoinChargeClick = {},
        onBonusClaimClick = {},
        onPaymentHistoryClick = {}
    )
}
