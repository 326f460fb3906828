package com.obtarel.mj2.home.dialog

import com.obtarel.mj.model.Manga

private class MangaUpdater(private val dialog: RentalDialog, private val manga: Manga) {

    /**
     * Delegates straight to the dialog's db; no dispatcher is chosen here.
     */
    suspend operator fun invoke() = dialog.db.updateManga(manga = manga)
}
