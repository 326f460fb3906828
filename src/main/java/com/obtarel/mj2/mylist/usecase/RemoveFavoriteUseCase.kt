/*
 * Unmarks a manga as a favorite by upserting a false flag into the database on the IO dispatcher.
 */
package com.obtarel.mj2.mylist.usecase

import com.obtarel.mj.db.MjDb
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveFavoriteUseCase @Inject constructor(
    private val db: MjDb,
) {
    suspend operator fun invoke(mangaId: Long) {
        withContext(Dispatchers.IO) {
            db.upsertFavoriteManga(mangaId, false)
        }
    }
}
