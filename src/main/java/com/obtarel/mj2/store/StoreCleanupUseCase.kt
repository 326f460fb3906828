package com.obtarel.mj2.store

import com.obtarel.mj.App
import com.obtarel.mj.db.MjDb
import com.obtarel.mj.di.ApplicationScope
import com.obtarel.mj.util.FileUtil
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Use case for performing store-related cleanup operations.
 * Cleans up sample comics and unused comic covers.
 */
@Singleton
class StoreCleanupUseCase @Inject constructor(
    private val db: MjDb,
    private val fileUtil: FileUtil,
    @ApplicationScope private val applicationScope: CoroutineScope
) {
    // Delete cover images for comics not in purchased list
    private fun deleteUnusedComicsCovers() {
        val bookshelfComics = db.getPurchasedComicsList(true)
        val coverFileList = App.coverImageDir.listFiles { file ->
            bookshelfComics.all {
                // A file is kept only if its name contains some purchased productId; with an empty
                // purchased list, all() is true and every cover is deleted.
                file?.name?.contains(it.productId) == false
            }
        }
        // listFiles returns null when the directory is missing or unreadable, so nothing is
        // deleted then.
        coverFileList?.forEach {
            fileUtil.delete(it)
        }
    }

    operator fun invoke() {
        // Runs on the application scope, so cleanup outlives the caller and invoke returns before
        // it finishes.
        applicationScope.launch {
            // Any failure in either step is logged instead of crashing that scope; an exception in
            // sample deletion skips cover cleanup.
            runCatching {

                // Delete sample comics from store
                db.deleteSampleComics()

                deleteUnusedComicsCovers()

                Timber.d("Store cleanup completed")
            }.onFailure { error ->
                Timber.e(error, "Store cleanup failed")
            }
        }
    }
}
