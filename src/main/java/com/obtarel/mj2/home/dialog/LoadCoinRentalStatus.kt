/*
 * Fetches the coin rental status for the dialog's current episode from db.
 */
package com.obtarel.mj2.home.dialog

internal fun RentalDialog.LoadCoinRentalStatus() = db.getCoinRentalStatus(episode.id)
