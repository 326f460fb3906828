package com.obtarel.mj2.home.dialog

import com.obtarel.mj.model.Manga

private class MangaUpdater(private val dialog: RentalDialog, private val manga: Manga) {

    /**
     * Delegates straight to the dialog's db; no dispatcher is chosen here.
     */
    suspend operator fun invoke() = dialog.db.updateManga(manga = manga)
}

/**
 * Writes the manga's rental fields back; a manga that is not stored (null) has nothing to write.
 */
internal suspend fun RentalDialog.saveMangaRentalInfo(manga: Manga?) {
    manga?.let { MangaUpdater(this, it)() }
}
