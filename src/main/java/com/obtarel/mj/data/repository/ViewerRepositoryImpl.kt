/*
 * Loads a viewer episode, records viewing history, and fetches image files and image URL lists for
 * the viewer. Each API request is built from the stored token plus device and user info. Downloads
 * are skipped when the destination file already exists, so files on disk act as a cache. Errors
 * from the episode fetch are thrown, while the other methods return most failures as a Result.
 */
package com.obtarel.mj.data.repository

import com.obtarel.mj.common.GeneralInfoProvider
import com.obtarel.mj.data.api.MjApiError
import com.obtarel.mj.data.api.manga.AddViewingHistoryParams
import com.obtarel.mj.data.api.manga.GetEpisodeByEpisodeIdParams
import com.obtarel.mj.data.api.manga.MangaApi
import com.obtarel.mj.data.prefs.AndroidIdPrefs
import com.obtarel.mj.data.prefs.UserSharedPrefs
import com.obtarel.mj.data.repository.models.FileName
import com.obtarel.mj.data.repository.models.ViewerEpisode

import java.io.File
import java.io.FileReader

import javax.inject.Inject

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream

internal class ViewerRepositoryImpl @Inject constructor(
    private val mangaApi: MangaApi,
    private val userSharedPrefs: UserSharedPrefs,
    private val androidIdPrefs: AndroidIdPrefs,
    private val generalInfoProvider: GeneralInfoProvider
) : ViewerRepository {
    override suspend fun fetchEpisodeByEpisodeId(
        episodeId: Long,
    ): ViewerEpisode {
        // Takes the second element of the returned pair and converts it; nothing is wrapped, so
        // any API error reaches the caller.
        return mangaApi.getEpisodeByEpisodeId(
            GetEpisodeByEpisodeIdParams(
                mjt = userSharedPrefs.fetchMjToken(),
                episodeId = episodeId,
                device = generateCommonDeviceInfo(
                    userSharedPrefs,
                    androidIdPrefs,
                    generalInfoProvider
                ),
                user = generateCommonUserInfo()
            )
        ).second.toViewerEpisode()
    }

    override suspend fun addViewingHistory(
        episodeId: Long
    ): Result<Unit> {
        // The token is read before the try block, so anything it throws is outside the MjApiError
        // handling.
        val mjToken = userSharedPrefs.fetchMjToken()
        // Only API errors are turned into a failed result; anything else propagates.
        return try {
            val result = mangaApi.addViewingHistory(
                AddViewingHistoryParams(
                    mjt = mjToken,
                    episodeId = episodeId,
                    device = generateCommonDeviceInfo(
                        userSharedPrefs,
                        androidIdPrefs,
                        generalInfoProvider
                    ),
                    user = generateCommonUserInfo()
                )
            ).second
            // A response with success false becomes a failure with MjApiError.OtherError(-1),
            // giving callers one failure path for rejected and thrown errors.
            if (result.success) Result.success(Unit) else Result.failure(MjApiError.OtherError(-1))
        } catch (e: MjApiError) {
            Result.failure(e)
        }
    }

    override suspend fun fetchImageFile(
        imageUrl: String, file: File
    ): Result<File> {
        // An existing file is treated as already downloaded and is returned without a network
        // call.
        if (file.exists()) {
            return Result.success(file)
        }
        // Any exception from the download becomes a failure; on success the result is the
        // passed-in file, not the call's return value.
        return runCatching {
            mangaApi.downloadFile(
                url = imageUrl,
                destination = file
            )
        }.map { file }
    }

    override suspend fun fetchImageUrlListFromJson(
        fileNamesUrl: String,
        destination: File
    ): Result<List<String>> {
        if (destination.exists().not()) {
            val downloadResult = runCatching {
                mangaApi.downloadFile(
                    url = fileNamesUrl,
                    destination = destination
                )
            }
            if (downloadResult.isFailure) {
                // isFailure guarantees an exception is present, which is forwarded unchanged.
                return Result.failure(downloadResult.exceptionOrNull()!!)
            }
        }
        // Reading the cached file is not wrapped; its errors are thrown to the caller.
        val imageUrls = destination.inputStream().use {
            // Each array entry is decoded as FileName and only its imageUrl is kept, in file
            // order.
            Json.decodeFromStream<List<FileName>>(it)
        }.map { it.imageUrl }
        return Result.success(imageUrls)
    }

    override suspend fun fetchImageUrlListFromTxt(
        fileNamesUrl: String,
        destination: File
    ): Result<List<String>> {
        if (destination.exists().not()) {
            val downloadResult = runCatching {
                mangaApi.downloadFile(
                    url = fileNamesUrl,
                    destination = destination
                )
            }
            if (downloadResult.isFailure) {
                return Result.failure(downloadResult.exceptionOrNull()!!)
            }
        }
        // Each line becomes one URL as-is, blank lines included; an empty file yields an empty
        // list, and read errors propagate.
        val lines = FileReader(destination).buffered().use {
            it.lineSequence().toList()
        }
        return Result.success(lines)
    }
}
