/*
 * Looks up the free rental status and then the movie rental status of one episode on the IO
 * dispatcher, catching each failure instead of letting it propagate. The two outcomes are then
 * folded into one RentalStatusResult. A not-sale API error counts as success with a null status,
 * and an invalid-user error on either lookup takes precedence over every other failure.
 */
package com.obtarel.mj2.episodelist

import com.obtarel.mj.data.api.MjApiError
import com.obtarel.mj.data.repository.MangaRepository
import com.obtarel.mj.data.repository.models.EpisodeRentalStatus
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchEpisodeRentalStatusUseCase @Inject constructor(
    private val mangaRepository: MangaRepository
) {

    companion object {
        private const val ERROR_CODE_INVALID_USER = 10
        private const val ERROR_CODE_NOT_SALE = 20
    }

    /**
     * True only for MjApiError.OtherError with the matching code; null and other exception types
     * give false.
     */
    private fun isInvalidUserError(t: Throwable?) =
            t is MjApiError.OtherError && t.errorCode == ERROR_CODE_INVALID_USER

    private fun isNotSaleError(t: Throwable?) =
            t is MjApiError.OtherError && t.errorCode == ERROR_CODE_NOT_SALE

    suspend operator fun invoke(episodeId: Long): RentalStatusResult {
        return withContext(Dispatchers.IO) {

            // 無料レンタルの状態を取得する
            var freeRentalStatus: EpisodeRentalStatus? = null
            // The try block evaluates to null on success and to the caught exception on failure,
            // and the status stays null when the call failed.
            val freeRentalException = try {
                freeRentalStatus = mangaRepository.fetchFreeUserRentalStatus(episodeId)
                null
            } catch (throwable: Throwable) {
                throwable
            }

            // 動画レンタルの状態を取得する
            var movieRentalStatus: EpisodeRentalStatus? = null
            // Runs even when the free lookup failed, so both errors are known before the result is
            // chosen.
            val movieRentalException = try {
                movieRentalStatus = mangaRepository.fetchMovieUserRentalStatus(episodeId)
                null
            } catch (throwable: Throwable) {
                throwable
            }

            // いずれかにInvalidUserのエラーがあれば、InvalidUserErrorとする
            // NotSaleのエラーは成功として扱う
            if(!isInvalidUserError(freeRentalException) && !isInvalidUserError(movieRentalException) &&
                    (freeRentalException == null || isNotSaleError(freeRentalException)) &&
                    (movieRentalException == null || isNotSaleError(movieRentalException))) {
                // For example, a not-sale error on the free lookup and a successful movie lookup
                // give Success(null, movieStatus).
                RentalStatusResult.Success(freeRentalStatus, movieRentalStatus)
            } else if(isInvalidUserError(freeRentalException) || isInvalidUserError(movieRentalException)) {
                // An invalid-user error on either side wins, so a free invalid-user error with a
                // movie network error still gives InvalidUserError.
                RentalStatusResult.InvalidUserError
            } else if(freeRentalException != null && !isNotSaleError(freeRentalException)) {
                // Every remaining case has at least one exception that is neither invalid-user nor
                // not-sale, and both branches return OtherError.
                RentalStatusResult.OtherError
            } else {
                RentalStatusResult.OtherError
            }
        }
    }
}
