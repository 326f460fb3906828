/*
 * Shows an episode's pages in a horizontal list, one image per page, taken from a local encoded
 * cache or downloaded into it. loadPage builds a cache path from the page's filename and an update
 * date, decodes the file through XorInputStream with the episode's encodeKey on the IO dispatcher,
 * and sets the bitmap on the holder back in the launching coroutine. A cached file that cannot be
 * decoded is deleted and loadPage runs again, which then takes the download branch. Download
 * failures go to exceptionHandler, which asks for a token refresh on a 403 and reports a load
 * error otherwise.
 */
package com.obtarel.mj2.viewer.adapter

import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import com.applovin.mediation.ads.MaxAdView
import com.obtarel.mj.R
import com.obtarel.mj.data.repository.models.ViewerEpisode
import com.obtarel.mj.db.MjDb
import com.obtarel.mj.model.Endroll
import com.obtarel.mj.model.Episode
import com.obtarel.mj.util.DLException
import com.obtarel.mj.util.FileUtil
import com.obtarel.mj.util.XorInputStream
import com.obtarel.mj2.util.isConnected
import com.obtarel.mj2.util.toasty
import com.obtarel.mj2.viewer.ViewerContract
import com.github.chrisbanes.photoview.OnViewTapListener
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import timber.log.Timber

class PortraitImageAdapter(
    viewerEpisode: ViewerEpisode,
    episode: Episode,
    endrolls: List<Endroll>,
    private val imageUrls: JSONArray,
    db: MjDb,
    private val fileUtil: FileUtil,
    viewTapListener: OnViewTapListener,
    actionListener: ViewerContract.ActionListener,
    screenWidth: Int,
    isAdOn: Boolean,
    adViewEpisode: MaxAdView,
    adViewEnd: MaxAdView,
) :
    ImageAdapter(
        viewerEpisode,
        episode,
        endrolls,
        actionListener,
        viewTapListener,
        db,
        screenWidth,isAdOn, adViewEpisode,adViewEnd
    ) {

    override val orientation get() = LinearLayout.HORIZONTAL

    /**
     * Attached only to the download coroutine, so exceptions thrown in the cached-file branch do
     * not pass through it.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e("------------------->" + exception)
            if (exception is DLException && exception.code == 403) {
                actionListener.refreshToken(episode)
            } else {
                actionListener.onLoadError(563211)
            }
        }
    }

    override fun loadPage(holder: ImageViewHolder, position: Int) {
        val context = holder.image.context
        holder.viewerLoadingActivityCircle.visibility = View.VISIBLE
        val url = (imageUrls.getJSONObject(position).getString("filename") + token)
        // An empty token selects the episode's updatedDate, otherwise imageUpdatedDate is used, so
        // a change in the chosen date gives a new file name and older cached files are no longer
        // read.
        val updatedDate = if (token.isEmpty()) {
            episode.updatedDate
        } else {
            episode.imageUpdatedDate
        }
        val postFix = "_$updatedDate."
        // Every "." in the last path segment is replaced by postFix. For example, with updatedDate
        // 5, "p001.jpg" maps to "p001_5.jpg" under basePath.
        val filePath =
            basePath + (Uri.parse(url).lastPathSegment?.replace(
                ".",
                postFix
            ))
        val file = File(filePath)
        if (file.exists()) {
            launch {
                val bitmap = withContext(Dispatchers.IO) {
                    // decode the cached, encoded page image; null if it cannot be read
                    try {
                        XorInputStream(FileInputStream(file), episode.encodeKey).use { BitmapFactory.decodeStream(it) }
                    } catch (e: IOException) {
                        null
                    }
                }
                // A null bitmap means the cached file could not be decoded. After the file is
                // deleted, the recursive call finds no file and downloads it again.
                if (bitmap != null) {
                    holder.image.setImageBitmap(bitmap)
                } else {
                    fileUtil.delete(file)
                    loadPage(holder, position)
                }
                holder.viewerLoadingActivityCircle.visibility = View.GONE

            }
        } else {
            // The network check runs only when the page is not cached, so cached pages still show
            // while offline. After the toast, the loading circle stays visible.
            if (!isConnected(context, false)) {
                context.toasty(R.string.no_network_connection)//エラーを表示する
                return
            }
            launch(coroutineContext + exceptionHandler) {
                val downloadedFile =
                    withContext(Dispatchers.IO) { fileUtil.download3(url, file) } ?: return@launch

                val bitmap = withContext(Dispatchers.IO) {
                    try {
                        XorInputStream(FileInputStream(downloadedFile), episode.encodeKey).use { BitmapFactory.decodeStream(it) }
                    } catch (e: IOException) {
                        null
                    }
                }

                if (bitmap != null) {
                    holder.image.setImageBitmap(bitmap)
                } else {
                    val message = context.getString(
                        R.string.err_unable_to_retrieve_data,
                        1111
                    )
                    context.toasty(message)
                }
                holder.viewerLoadingActivityCircle.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        // A rental, or a manga whose isEndReadingAd is false, gets one end page; any other episode
        // gets two. For example, 20 image URLs, 3 endrolls and a rental give 20 + 3 + 1 = 24
        // items.
        val endpageCount = if (episode.isRental || !episode.manga.isEndReadingAd) 1 else 2
        val adPageCount = imageUrls.length()
        return adPageCount + endrolls.size + endpageCount
    }
}
