/*
 * Saves a manga's favorite flag to the local database and, only when adding, sends Firebase
 * Analytics and Repro events. Steps run in order: the IO upsert, then the title lookup, then
 * logging. Any exception stops the chain and comes back as a failed Result.
 */
package com.obtarel.mj2.episodelist.usecase

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.obtarel.mj.common.logs.ReproLogger
import com.obtarel.mj.db.MjDb
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * お気に入り登録/解除を実行するUseCase
 */
@StabilityInferred(parameters = 0)
class SetFavoriteMangaUseCase @Inject constructor(
    private val mjDb: MjDb,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val reproLogger: ReproLogger
) {
    suspend operator fun invoke(mangaId: Long, isFav: Boolean): Result<Unit> {
        // If the upsert fails, no analytics are sent. A failure after the upsert leaves the
        // database change in place.
        return runCatching {
            // DB更新（IO操作）
            withContext(Dispatchers.IO) {
                mjDb.upsertFavoriteManga(mangaId, isFav)
            }

            // お気に入り追加時: マンガタイトルを取得してから解析ログを送信
            if (isFav) {
                val manga = withContext(Dispatchers.IO) {
                    mjDb.getMangaById(mangaId)
                }

                // Firebase Analytics にお気に入り追加を送信
                val bundle = Bundle().apply {
                    putLong("manga_id", mangaId)
                    // If no manga is found, the title is null and is still put in the bundle.
                    putString("title", manga?.title)
                }
                firebaseAnalytics.logEvent("favorite_add", bundle)

                // Repro Analytics にお気に入り追加を送信
                reproLogger.trackAddToWishlist()
            }
        }
    }
}
