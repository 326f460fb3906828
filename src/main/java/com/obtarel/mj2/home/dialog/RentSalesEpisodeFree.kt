/*
 * Forwards a free rental to the dialog's rentSalesEpisodeFree.
 */
package com.obtarel.mj2.home.dialog

internal fun RentalDialog.RentSalesEpisodeFree() {
    rentSalesEpisodeFree()
}
