/*
 * Builds an Android share intent for a manga, or for one episode when an episode id is given. The
 * repository fetch runs on IO and is wrapped in a Result. A successful ShareContent is then turned
 * into a plain-text ACTION_SEND intent on the default dispatcher.
 */
package com.obtarel.mj2.episodelist.usecase

import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.obtarel.mj.data.repository.MangaRepository
import com.obtarel.mj.data.repository.models.ShareContent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 共有用の Intent を作成する UseCase
 *
 * 計算処理 (Intent 生成と拡張関数の適用) は defaultDispatcher 上で実行し、
 * 外部依存呼び出し (fetchMangaShareContent) は IO ディスパッチャに切り替えています。
 */
@StabilityInferred(parameters = 0)
class CreateShareIntentUseCase @Inject constructor(
    private val mangaRepository: MangaRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    /**
     * 共有用の Intent を取得
     * @param mangaId 漫画のID
     * @param episodeId 共有対象のエピソードID（指定時のみエピソード単位）
     */
    suspend operator fun invoke(
        mangaId: Long,
        episodeId: Long? = null
    ): Result<Intent> {
        return withContext(defaultDispatcher) {
            // IOディスパッチャで外部依存(Repository呼び出し)を実行し、結果をResultで包む
            val sharecontentInfoResult = withContext(Dispatchers.IO) {
                // Exceptions from the fetch become a failed Result instead of being thrown. The
                // map that follows skips failures, so the caller gets the fetch's exception.
                runCatching {
                    mangaRepository.fetchMangaShareContent(mangaId, episodeId)
                }
            }

            // 計算処理 (Intent生成) はdefaultDispatcher上(外側)で実行されるmapブロック内で行う
            sharecontentInfoResult.map { info ->
                info.toIntent()
            }
        }
    }

    /**
     * The URL goes in as the text extra, and the share text fills both title and subject, so
     * receivers reading either extra see the same words.
     */
    private fun ShareContent.toIntent(): Intent {
        return Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, url)
            putExtra(Intent.EXTRA_TITLE, text)
            putExtra(Intent.EXTRA_SUBJECT, text)
        }
    }
}
