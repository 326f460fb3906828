/*
 * Looks up a single manga by its id through the dialog's db.
 */
package com.obtarel.mj2.home.dialog

internal fun RentalDialog.LoadMangaById(mangaId: Long) = db.getMangaById(mangaId)
