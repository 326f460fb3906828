/*
 * Calling an instance suspends while dialog.db returns the coin rental status for episode.id.
 */
package com.obtarel.mj2.home.dialog

import com.obtarel.mj.model.Episode

class OnCreateDialogCoinRentalStatus3(
    private val dialog: RentalDialog,
    private val episode: Episode
    ){
    suspend operator fun invoke() = dialog.db.getCoinRentalStatus(episode.id)
}
