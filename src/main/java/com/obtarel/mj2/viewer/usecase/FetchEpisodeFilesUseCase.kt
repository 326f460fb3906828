/*
 * Downloads every page image of an episode into its local episode directory and returns the saved
 * files in list order. invoke picks the file-name source: the episode's JSON URL when present,
 * otherwise baseUrl's filenames.txt. It then adds the rental token to each image URL and downloads
 * all images concurrently on the IO dispatcher. Any failure, whether listing or downloading,
 * becomes the single failure of the whole call.
 */
package com.obtarel.mj2.viewer.usecase

import android.content.Context
import android.net.Uri
import com.obtarel.mj.data.repository.ViewerRepository
import com.obtarel.mj.data.repository.models.ViewerEpisode
import com.obtarel.mj2.util.episodeDirFromEpisodeId
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class FetchEpisodeFilesUseCase @Inject constructor(
    private val appContext: Context,
    internal val viewerRepository: ViewerRepository
) {


    private suspend fun fetchFileNamesFileWithJson(
        viewerEpisode: ViewerEpisode,
        rentalToken: String?,
        episodeDir: File
    ): Result<List<String>> {

        // The list cache is keyed by episode and update time in seconds, e.g. episode 42 updated
        // at 1700000000123 ms gives "42_1700000000.json".
        val fileNamesFile = File(
            episodeDir,
            "${viewerEpisode.episodeId}_${viewerEpisode.updatedDate.time / 1000}.json"
        )
        // With a token, it becomes the entire query string after "?".
        val fileNamesJsonUrl = buildString {
            append(viewerEpisode.fileNamesJsonUrl)
            rentalToken?.let {
                append("?$it")
            }
        }

        // These URLs reach invoke unchanged, unlike the TXT path, which rewrites names into full
        // URLs.
        val result =
            viewerRepository.fetchImageUrlListFromJson(fileNamesJsonUrl, fileNamesFile)
        return result
    }


    private suspend fun fetchFileNamesFileWithTxt(
        viewerEpisode: ViewerEpisode,
        rentalToken: String?,
        episodeDir: File
    ): Result<List<String>> {

        val fileNamesFile = File(
            episodeDir,
            "${viewerEpisode.episodeId}_${viewerEpisode.updatedDate.time / 1000}.txt"
        )

        // For example, baseUrl "b" and 1700000000 seconds give "b/filenames.txt?1700000000", plus
        // "&token" if one is given.
        val fileNamesTxtUrl = buildString {
            append(viewerEpisode.baseUrl + "/filenames.txt")
            append("?" + viewerEpisode.updatedDate!!.time / 1000)
            rentalToken?.let {
                append("&$it")
            }
        }
        val result = viewerRepository.fetchImageUrlListFromTxt(fileNamesTxtUrl, fileNamesFile)
        // Bare file names become full URLs under baseUrl, carrying the same seconds query.
        return result.map {list->
            list.map { filename ->
                viewerEpisode.baseUrl + "/" + filename + "?" + viewerEpisode.updatedDate!!.time / 1000
            }
        }
    }

    suspend operator fun invoke(
        viewerEpisode: ViewerEpisode,
        rentalToken: String?,
        forceReload: Boolean
    ): Result<List<File>> {
        // This directory holds both the cached name list and the downloaded images.
        val episodeDir = appContext.episodeDirFromEpisodeId(viewerEpisode.episodeId)
        // Only entries directly under the directory are deleted, so the name list is fetched again
        // too; a missing directory makes listFiles null and nothing happens.
        if (forceReload) {
            withContext(Dispatchers.IO) {
                episodeDir.listFiles()?.forEach {
                    it.delete()
                }
            }
        }

        val imageUrlListResult = if(viewerEpisode.fileNamesJsonUrl == null) {
            fetchFileNamesFileWithTxt(viewerEpisode, rentalToken, episodeDir)
        }else{
            fetchFileNamesFileWithJson(viewerEpisode, rentalToken, episodeDir)
        }.getOrElse {
            return Result.failure(it)
        }


        // Every async below runs in this withContext scope, and awaitAll keeps the input order of
        // the URLs.
        val result  = withContext(Dispatchers.IO) {
            imageUrlListResult
                .map { imageUrl ->
                    // A TXT list's URLs already carry "?<updated seconds>", so the token joins
                    // that query with "&" as the file-list URL does.
                    if(rentalToken!= null){
                        if (imageUrl.contains('?')) "$imageUrl&$rentalToken" else "$imageUrl?$rentalToken"
                    }else{
                        imageUrl
                    }
                }.map { imageUrl ->
                    async {
                        // This throws if the URL has no path segment.
                        val lastPathSegment = Uri.parse(imageUrl).lastPathSegment!!
                        // The saved file name carries "_<update seconds>" before the extension,
                        // the mark DeleteObsoleteFilesUseCase keeps
                        val suffix =if(rentalToken == null){
                            "_${viewerEpisode.updatedDate!!.time / 1000}."
                        }else{
                            "_${viewerEpisode.imageUpdatedDate!!.time / 1000}."
                        }
                        // replace swaps every "." in the segment, not just the last one. For
                        // "001.jpg" with a timestamp of 1700000000 it yields "001_1700000000.jpg".
                        val savedFileName = lastPathSegment.replace(".", suffix)
                        // Files are saved under the local name while being fetched from the
                        // tokenized URL.
                        viewerRepository.fetchImageFile(
                            imageUrl,
                            File(episodeDir, savedFileName)
                        )
                    }
                }
                .awaitAll()
                .map { fileResult ->
                    fileResult.fold(
                        onSuccess = { Result.success(it) },
                        onFailure = { Result.failure(it) }
                    )
                }
        }

        // All downloads have finished by now; only the first failure in list order is reported.
        result.forEach {
            it.exceptionOrNull()?.let {
                return Result.failure(it)
            }
        }
        // getOrThrow cannot throw here, because any failure has already returned above.
        return Result.success(result.map {
            it.getOrThrow()
        })
    }
}
