/*
 * Fetches the sales episodes for the manga of the dialog's current episode through dialog.api.
 */
package com.obtarel.mj2.home.dialog

class GetSalesEpisodesByMangaIdRes(
    private val dialog: RentalDialog
) {
    suspend operator fun invoke() = dialog.api.getSalesEpisodesByMangaId(
        dialog.episode.manga.id
    )
}
