/*
 * Forwards mjt and the coin status to the dialog's rentSalesEpisodeByCoin.
 */
package com.obtarel.mj2.home.dialog

import com.obtarel.mj.model.CoinRentalStatus

internal fun RentalDialog.RentSalesEpisodeByCoin(mjt: String, status: CoinRentalStatus) {
    rentSalesEpisodeByCoin(mjt, status)
}
