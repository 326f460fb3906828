/*
 * Removes a manga's history through the repository and wraps the outcome in a Result, so
 * exceptions come back as failures.
 */
package com.obtarel.mj2.mylist.usecase

import com.obtarel.mj.data.repository.MangaRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveMangaHistoryUseCase @Inject constructor(
    private val mangaRepository: MangaRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    suspend operator fun invoke(mangaId: Long): Result<Boolean> {
        return runCatching {
            withContext(defaultDispatcher) {
                // The removal itself always runs on IO; the injected dispatcher only sets the
                // context around it.
                withContext(Dispatchers.IO) {
                    mangaRepository.removeMangaHistory(mangaId)
                }
            }
        }
    }
}
