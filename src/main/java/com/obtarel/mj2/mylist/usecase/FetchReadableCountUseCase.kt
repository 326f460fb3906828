/*
 * Fetches the unread free rental count from the repository on the IO dispatcher. The call is
 * wrapped in a Result, so any exception comes back as a failure instead of propagating.
 */
package com.obtarel.mj2.mylist.usecase

import com.obtarel.mj.data.repository.MangaRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Number of series with an unread free rental, shown on the "毎日¥0" tab.
 */
class FetchReadableCountUseCase @Inject constructor(
    private val mangaRepository: MangaRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
) {
    suspend operator fun invoke(): Result<Int> = runCatching {
        withContext(defaultDispatcher) {
            withContext(Dispatchers.IO) { mangaRepository.fetchUnreadFreeRentalMangaHistoryCount() }
        }
    }
}
