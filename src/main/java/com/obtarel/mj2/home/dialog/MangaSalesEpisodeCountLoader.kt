/*
 * Counts sales episodes for one manga through the dialog's database.
 */
package com.obtarel.mj2.home.dialog

private class MangaSalesEpisodeCountLoader(private val dialog: RentalDialog, private val mangaId: Long) {

    suspend operator fun invoke() = dialog.db.countSalesEpisodesByManga(mangaId)
}
