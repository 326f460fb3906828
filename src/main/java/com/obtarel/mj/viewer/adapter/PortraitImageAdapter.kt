/*
 * Shows an episode's page images in a horizontal pager, reading each page from a cache file under
 * basePath or downloading it there first. loadPage builds the page URL from the JSON entry's
 * "filename" plus the token and derives a dated cache file name. A missing file is downloaded in a
 * coroutine guarded by exceptionHandler; an existing file is decoded directly. Both paths decode
 * through XorInputStream with episode.encodeKey and set the bitmap only if the holder still shows
 * the same position. An unreadable cached file is deleted and loadPage runs again, which then
 * takes the download path.
 */
package com.obtarel.mj.viewer.adapter

import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.applovin.mediation.ads.MaxAdView
import com.obtarel.mj.R
import com.obtarel.mj.data.repository.models.ViewerEpisode
import com.obtarel.mj.db.MjDb
import com.obtarel.mj.model.Endroll
import com.obtarel.mj.model.Episode
import com.obtarel.mj.util.DLException
import com.obtarel.mj.util.FileUtil
import com.obtarel.mj.util.XorInputStream
import com.obtarel.mj.viewer.ViewerContract
import com.obtarel.mj2.util.isConnected
import com.obtarel.mj2.util.toasty
import com.github.chrisbanes.photoview.OnViewTapListener
import java.io.File
import java.io.FileInputStream
import java.io.IOException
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
        adViewEnd: MaxAdView
) : ImageAdapter(viewerEpisode, episode, endrolls, actionListener, viewTapListener, db, screenWidth, isAdOn, adViewEpisode, adViewEnd) {

    // A 403 means the access token expired; anything else is reported as a load error
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        Timber.e("------------------->$e")
        // Only the download coroutine uses this handler, so failures thrown by download3 arrive
        // here, while the cached-file path has no handler attached.
        if (e is DLException && e.code == 403) {
            actionListener.refreshToken(episode)
        } else {
            actionListener.onLoadError(563211)
        }
    }


    override fun loadPage(holder: ImageViewHolder, position: Int) {
        val context = holder.image.context
        holder.viewerLoadingActivityCircle.visibility = View.VISIBLE
        val url = imageUrls.getJSONObject(position).getString("filename") + token

        // Example: a last path segment of "p1.jpg" with date D gives "p1_D.jpg". Every dot in the
        // segment gets the suffix, so "a.b.jpg" becomes "a_D.b_D.jpg".
        val date = if (token.isEmpty()) episode.updatedDate else episode.imageUpdatedDate

        // Cached file name carries the update date so stale pages are not reused
        val file = File(basePath + Uri.parse(url).lastPathSegment?.replace(".", "_$date."))
        if (!file.exists()) {
            // Without a cached file or a connection, this returns before any coroutine is
            // launched.
            if (!isConnected(context, false)) {
                context.toasty(R.string.no_network_connection)
                return
            }
            launch(coroutineContext + exceptionHandler) {
                // If download3 returns null, the coroutine ends without touching the image or the
                // loading circle.
                val downloadedFile = withContext(Dispatchers.IO) {
                    fileUtil.download3(url, file)
                } ?: return@launch

                val bitmap = withContext(Dispatchers.IO) {
                    try {
                        // use closes the stream once decoding ends. A decode that yields null and
                        // an IOException both reach the same null branch below.
                        XorInputStream(FileInputStream(downloadedFile), episode.encodeKey)
                                .use { BitmapFactory.decodeStream(it) }
                    } catch (ex: IOException) {
                        null
                    }
                }

                // The holder may have been rebound to another page while downloading
                if (holder.adapterPosition != position) return@launch
                if (bitmap != null) {
                    holder.image.setImageBitmap(bitmap)
                } else {
                    val text = "${context.getString(R.string.err_unable_to_retrieve_data, 1111)}"
                    context.toasty(text)
                }
                // This runs only when the holder still matches position; a rebound holder keeps
                // whatever state its new page sets.
                holder.viewerLoadingActivityCircle.visibility = View.GONE
            }
        } else {
            launch {
                val bitmap = withContext(Dispatchers.IO) {
                    try {
                        XorInputStream(FileInputStream(file), episode.encodeKey)
                                .use { BitmapFactory.decodeStream(it) }
                    } catch (ex: IOException) {
                        null
                    }
                }

                // The holder may have been rebound to another page while decoding
                if (holder.adapterPosition != position) return@launch
                if (bitmap != null) {
                    holder.image.setImageBitmap(bitmap)
                } else {
                    // Cached file is unreadable; drop it and download again
                    fileUtil.delete(file)
                    // The file was just deleted, so this call takes the download branch, which
                    // first checks the connection.
                    loadPage(holder, position)
                }
                holder.viewerLoadingActivityCircle.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return when {
            // Example: 20 image entries and 3 endrolls give 25 items when the episode is not a
            // rental and isEndReadingAd is set, otherwise 24.
            !episode.isRental && episode.manga.isEndReadingAd -> imageUrls.length() + endrolls.size + 2
            else -> imageUrls.length() + endrolls.size + 1
        }
    }

    /**
     * The value is fixed, so this adapter always pages horizontally, whatever the base class would
     * otherwise supply.
     */
    override val orientation: Int get() {
        return ViewPager2.ORIENTATION_HORIZONTAL
    }

}
