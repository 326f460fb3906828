/*
 * Declares the coroutine-based contract for manga episode listing, sales and rentals, viewing
 * history, rental status, share content and file download. Every method is a suspend function, so
 * it can only be called from a coroutine or another suspend function. Each request method takes
 * one params object and returns a Pair of a String and its matching result type. The interface
 * holds no state and imposes no call order.
 */
package com.obtarel.mj.data.api.manga

import com.obtarel.mj.data.api.MjApiError
import java.io.File
import java.io.IOException

interface MangaApi {

    suspend fun getEpisodesByMangaId(params: GetEpisodesByMangaIdParams): Pair<String, GetEpisodesByMangaIdResult>

    suspend fun getAllEpisodesByMangaId(
        params: GetAllEpisodesByMangaIdParams
    ): Pair<String, GetAllEpisodesByMangaIdResult>

    suspend fun getEpisodeByEpisodeId(
        params: GetEpisodeByEpisodeIdParams
    ): Pair<String, GetEpisodeByEpisodeIdResult>

    @Throws(MjApiError.HttpError::class, MjApiError.OtherError::class)
    suspend fun getSalesEpisodesByMangaId(
        params: GetSalesEpisodesByMangaIdParams
    ): Pair<String, GetSalesEpisodesByMangaIdResult>

    suspend fun getMangaHistory(params: GetMangaHistoryParams): Pair<String, GetMangaHistoryResult>

    @Throws(MjApiError.HttpError::class, MjApiError.OtherError::class)
    suspend fun addViewingHistory(params: AddViewingHistoryParams): Pair<String, AddViewingHistoryResult>

    suspend fun removeMangaHistory(params: RemoveMangaHistoryParams): Pair<String, RemoveMangaHistoryResult>

    suspend fun getUnreadFreeRentalMangaHistory(
        params: GetUnreadFreeRentalMangaHistoryParams
    ): Pair<String, GetUnreadFreeRentalMangaHistoryResult>

    suspend fun getUnreadFreeRentalMangaHistoryCount(
        params: GetUnreadFreeRentalMangaHistoryCountParams
    ): Pair<String, GetUnreadFreeRentalMangaHistoryCountResult>

    @Throws(MjApiError.HttpError::class, MjApiError.OtherError::class)
    suspend fun getUserFreeRentalStatus(params: GetUserFreeRentalStatusParams): Pair<String, GetUserFreeRentalStatusResult>

    @Throws(MjApiError.HttpError::class, MjApiError.OtherError::class)
    suspend fun getUserMovieRentalStatus(
        params: GetUserMovieRentalStatusParams
    ): Pair<String, GetUserMovieRentalStatusResult>

    suspend fun rentSalesEpisodeByCoin(params: RentSalesEpisodeByCoinParams): Pair<String, RentSalesEpisodeByCoinResult>

    suspend fun rentSalesEpisodeByFree(params: RentSalesEpisodeByFreeParams): Pair<String, RentSalesEpisodeByFreeResult>

    suspend fun rentSalesEpisodeByMovie(params: RentSalesEpisodeByMovieParams): Pair<String, RentSalesEpisodeByMovieResult>

    suspend fun getSalesEpisodeToken(params: GetSalesEpisodeTokenParams): Pair<String, GetSalesEpisodeTokenResult>

    @Throws(MjApiError.HttpError::class, MjApiError.OtherError::class)
    suspend fun getShareContent(params: GetShareContentParams): Pair<String, GetShareContentResult>
    /**
     * Returns nothing, so success shows only as a normal return; it lists IOException where the
     * others list OtherError.
     */
    @Throws(MjApiError.HttpError::class, IOException::class)
    suspend fun downloadFile(url: String, destination: File)

}
