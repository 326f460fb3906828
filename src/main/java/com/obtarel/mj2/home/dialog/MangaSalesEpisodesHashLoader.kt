/*
 * Reads the stored sales-episode hash for one manga from the dialog's database through a
 * single-use loader object.
 */
package com.obtarel.mj2.home.dialog

private class MangaSalesEpisodesHashLoader(
    private val dialog: RentalDialog,
    private val mangaId: Long
) {

    suspend operator fun invoke() = dialog.db.getMangaSalesEpisodesHash(mangaId = mangaId)
}

internal suspend fun RentalDialog.loadStoredSalesEpisodesHash(mangaId: Long) = MangaSalesEpisodesHashLoader(this, mangaId)()
