package com.obtarel.mj.data.repository

import com.obtarel.mj.data.repository.models.ViewerEpisode
import java.io.File

/**
 * Loads episodes and their page images for the viewer.
 */
interface ViewerRepository {
    suspend fun fetchEpisodeByEpisodeId(episodeId: Long): ViewerEpisode
    /**
     * Reads the list of image URLs from a plain text file list and stores it at destination.
     */
    suspend fun fetchImageUrlListFromTxt(
        fileNamesUrl: String,
        destination: File,
    ): Result<List<String>>

    suspend fun fetchImageUrlListFromJson(
        fileNamesUrl: String,
        destination: File,
    ): Result<List<String>>

    /**
     * Downloads one image to file and returns that file on success.
     */
    suspend fun fetchImageFile(
        imageUrl: String,
        file: File,
    ): Result<File>

    suspend fun addViewingHistory(episodeId: Long): Result<Unit>
}
