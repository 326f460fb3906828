/*
 * Builds two-page spreads from an episode's image list and shows each spread as one joined bitmap
 * per adapter position. At construction the JSON image list is turned into filename pairs.
 * loadPage then looks for each half in a local cache whose file names carry an update date,
 * downloads any missing half through fileUtil, and passes the files to loadImage. Decoding and
 * joining run on the IO dispatcher. After each asynchronous step the view's tag, set to the
 * current pair, is compared by identity, so a result is not applied to a holder that has since
 * been bound to another spread.
 */
package com.obtarel.mj.viewer.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.view.View

import com.applovin.mediation.ads.MaxAdView
import com.obtarel.mj.R
import com.obtarel.mj.data.repository.models.ViewerEpisode
import com.obtarel.mj.db.MjDb
import com.obtarel.mj.model.Endroll
import com.obtarel.mj.model.Episode
import com.obtarel.mj.util.FileUtil
import com.obtarel.mj.util.XorInputStream
import com.obtarel.mj.viewer.ViewerContract
import com.obtarel.mj2.util.isConnected
import com.obtarel.mj2.util.toasty
import com.github.chrisbanes.photoview.OnViewTapListener

import java.io.File
import java.io.FileInputStream
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray

import rx.Single
import rx.SingleSubscriber
import rx.android.schedulers.AndroidSchedulers

import timber.log.Timber

/**
 * Takes the pages as a JSONArray of objects, each holding a "filename" string; fileUtil does the
 * downloads, and the other arguments go to ImageAdapter.
 */
class LandscapeImageAdapter(
    viewerEpisode: ViewerEpisode,
    episode: Episode,
    endrolls: List<Endroll>,
    private val imageUrls: JSONArray,
    db: MjDb,
    private val fileUtil: FileUtil,
    viewTapListener: OnViewTapListener,
    actionListener: ViewerContract.ActionListener,
    isAdOn: Boolean,
    adViewEpisode: MaxAdView,
    adViewEnd: MaxAdView
) : ImageAdapter(
    viewerEpisode,
    episode,
    endrolls,
    actionListener,
    viewTapListener,
    db,
    isAdOn = isAdOn,
    adViewEpisode = adViewEpisode,
    adViewEnd = adViewEnd
) {

    /**
     * One entry per spread: first is the page drawn in the right half, second the page drawn in
     * the left half; either may be null for a lone page, and prepare never builds a pair with both
     * null.
     */
    private val list = mutableListOf<Pair<String?, String?>>()

    /**
     * Runs after list is initialised because list is declared above this block; list is filled
     * before getItemCount or loadPage can use it.
     */
    init {
        prepare()
    }

    override val orientation: Int get() {
        return 1
    }

    /**
     * Spreads come first, then one slot per endroll, then one more slot, plus a second extra slot
     * only for a non-rental episode whose manga has isEndReadingAd set. Example: 4 spreads and 2
     * endrolls give 7, or 8.
     */
    override fun getItemCount() =
        if (!episode.isRental && episode.manga.isEndReadingAd) {
            list.size + endrolls.size + 2
        } else {
            list.size + endrolls.size + 1
        }

    override fun loadPage(holder: ImageViewHolder, position: Int) {
        holder.viewerLoadingActivityCircle.visibility = View.VISIBLE

        val context = holder.image.context
        // position indexes list directly, so this method only handles positions below list.size.
        val pair = list[position]
        // Every later callback compares this pair object by identity (===), and a recycled holder
        // carries a different pair.
        holder.image.tag = pair
        val filenameA = pair.first
        val filenameB = pair.second

        if (filenameA != null && filenameB != null) {
            // Without a token the cache name uses updatedDate, with one it uses imageUpdatedDate,
            // so a new date value points to a new file rather than the old cached copy.
            val updatedDate = if (token.isEmpty()) episode.updatedDate else episode.imageUpdatedDate
            val dateStr = "_$updatedDate."
            // Only the last path segment is kept, and every dot in it gets the date suffix in
            // front: "p001.jpg" with a date value of 123 becomes "p001_123.jpg" under basePath.
            val fileR = File(basePath + Uri.parse(filenameA).lastPathSegment?.replace(".", dateStr))
            val fileL = File(basePath + Uri.parse(filenameB).lastPathSegment?.replace(".", dateStr))
            // Files on disk are checked before connectivity, so a spread already cached still
            // shows offline; with a half missing and no network, only a toast is shown.
            when {
                fileR.exists() && fileL.exists() -> {
                    loadImage(holder, fileR, fileL)
                }
                !isConnected(context, false) -> {
                    context.toasty(R.string.no_network_connection)
                }
                // Both halves missing: one zipped request fetches them, and loadImage runs only
                // after both files are written.
                !fileR.exists() && !fileL.exists() -> {
                    subscriptions.add(download(
                        filenameA, fileR, filenameB, fileL
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : SingleSubscriber<Pair<File, File>>() {
                            override fun onSuccess(value: Pair<File, File>?) {
                                if (value != null && holder.image.tag === pair) loadImage(holder, value.first, value.second)
                            }

                            override fun onError(error: Throwable?) {
                                val message = context.getString(R.string.err_unable_to_retrieve_data, 1112)
                                context.toasty(message)
                                holder.viewerLoadingActivityCircle.visibility = View.GONE
                            }
                        }))
                }
                // Only the right half can be missing here, because the branches above rule out
                // both present and both missing; the cached left file is reused.
                !fileR.exists() -> {
                    subscriptions.add(fileUtil.download(filenameA, fileR)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : SingleSubscriber<File>() {
                            override fun onSuccess(value: File?) {
                                if (holder.image.tag === pair) loadImage(holder, value, fileL)
                            }

                            override fun onError(error: Throwable?) {
                                val message = context.getString(R.string.err_unable_to_retrieve_data, 1113)
                                context.toasty(message)
                                holder.viewerLoadingActivityCircle.visibility = View.GONE
                            }
                        }))
                }
                // Reached only when the right file exists and the left does not.
                !fileL.exists() -> {
                    subscriptions.add(fileUtil.download(filenameB, fileL)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : SingleSubscriber<File>() {
                            override fun onSuccess(value: File?) {
                                if (holder.image.tag === pair) loadImage(holder, fileR, value)
                            }

                            override fun onError(error: Throwable?) {
                                val message = context.getString(R.string.err_unable_to_retrieve_data, 1114)
                                context.toasty(message)
                                holder.viewerLoadingActivityCircle.visibility = View.GONE
                            }
                        }))
                }
                else -> {
                    Timber.e("null bitmaps (1)")
                }
            }
        } else if (filenameA == null) {
            val updatedDate = if (token.isEmpty()) episode.updatedDate else episode.imageUpdatedDate
            val dateStr = "_$updatedDate."
            val file = File(basePath + Uri.parse(filenameB!!).lastPathSegment?.replace(".", dateStr))
            if (file.exists()) {
                loadImage(holder, null, file)
            } else if (!file.exists()) {
                // Unlike the two-page case, connectivity is checked only after the file is known
                // to be missing.
                if (!isConnected(context, false)) {
                    context.toasty(R.string.no_network_connection)
                    return
                }
                subscriptions.add(fileUtil.download(filenameB, file)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SingleSubscriber<File>() {
                        override fun onSuccess(value: File?) {
                            if (holder.image.tag === pair) loadImage(holder, null, value)
                        }

                        override fun onError(error: Throwable?) {
                            val message = context.getString(R.string.err_unable_to_retrieve_data, 1115)
                            context.toasty(message)
                            holder.viewerLoadingActivityCircle.visibility = View.GONE
                        }
                    }))
            } else {
                Timber.e("null bitmaps (2)")
            }
        } else if (filenameB == null) {
            val updatedDate = if (token.isEmpty()) episode.updatedDate else episode.imageUpdatedDate
            val dateStr = "_$updatedDate."
            val file = File(basePath + Uri.parse(filenameA).lastPathSegment?.replace(".", dateStr))
            if (file.exists()) {
                loadImage(holder, file, null)
            } else if (!file.exists()) {
                if (!isConnected(context, false)) {
                    context.toasty(R.string.no_network_connection)
                    return
                }
                subscriptions.add(fileUtil.download(filenameA, file)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SingleSubscriber<File>() {
                        override fun onSuccess(value: File?) {
                            if (holder.image.tag === pair) loadImage(holder, value, null)
                        }

                        override fun onError(error: Throwable?) {
                            val message = context.getString(R.string.err_unable_to_retrieve_data, 1116)
                            context.toasty(message)
                            holder.viewerLoadingActivityCircle.visibility = View.GONE
                        }
                    }))
            } else {
                Timber.e("null bitmaps (3)")
            }
        } else {
            Timber.e("null bitmaps (4)")
        }
    }

    /**
     * The tag is read before decoding starts; if the holder is rebound while decoding runs, the
     * bitmap is dropped. A null bitmap leaves the loading circle visible.
     */
    fun loadImage(holder: ImageViewHolder, fileR: File?, fileL: File?) {
        val tag = holder.image.tag
        launch {
            val bitmap = withContext(Dispatchers.IO) {
                loadImage(fileR, fileL)
            }
            if (bitmap != null && holder.image.tag === tag) {
                holder.image.setImageBitmap(bitmap)
                holder.viewerLoadingActivityCircle.visibility = View.GONE
            }
        }
    }

    /**
     * Blocking work, called from Dispatchers.IO above. A null file skips decoding for that half
     * and gives a null bitmap.
     */
    fun loadImage(fileR: File?, fileL: File?): Bitmap? {
        val bitmapR = fileR?.let {
            try {
                // Each file is decoded through XorInputStream with the episode's encodeKey rather
                // than read directly. An IOException yields a null half, which is then drawn as white.
                XorInputStream(FileInputStream(it), episode.encodeKey).use { inputStream ->
                    BitmapFactory.decodeStream(inputStream)
                }
            } catch (e: IOException) {
                null
            }
        }
        val bitmapL = fileL?.let {
            try {
                XorInputStream(FileInputStream(it), episode.encodeKey).use { inputStream ->
                    BitmapFactory.decodeStream(inputStream)
                }
            } catch (e: IOException) {
                null
            }
        }
        // Arguments go left then right, the reverse of this method's parameters, so the pair's
        // first page ends up on the right side of the spread.
        return combineBitmaps(bitmapL, bitmapR)
    }

    // Pairs consecutive pages into two-page spreads; a leading or trailing page may stand alone.
    private fun prepare() {
        // When pageStart is 0, index 0 is read before any loop, so the array needs at least one
        // entry.
        val size = imageUrls.length()
        // The first page stands alone and the rest pair from index 1. Six pages give (null,0),
        // (1,2), (3,4), (5,null); five pages give (null,0), (1,2), (3,4).
        if (episode.pageStart == 0) {
            if (size % 2 == 0) {
                list.add(Pair(null, imageUrls.getJSONObject(0).getString("filename") + token))
                // With an even size, pairs start at indices 1 through size-3, leaving the last
                // page for the line below.
                for (i in 1..size - 2 step 2) {
                    list.add(Pair(imageUrls.getJSONObject(i).getString("filename") + token, imageUrls.getJSONObject(i + 1).getString("filename") + token))
                }
                list.add(Pair(imageUrls.getJSONObject(size - 1).getString("filename") + token, null))
            } else {
                list.add(Pair(null, imageUrls.getJSONObject(0).getString("filename") + token))
                // An odd size leaves an even count after page 0, so the last pair ends exactly at
                // size-1.
                for (i in 1..size - 1 step 2) {
                    list.add(Pair(imageUrls.getJSONObject(i).getString("filename") + token, imageUrls.getJSONObject(i + 1).getString("filename") + token))
                }
            }
        } else if (size % 2 == 0) {
            // Pairs start at page 0: four pages give (0,1), (2,3), and an empty array gives no
            // spreads.
            for (i in 0..size - 1 step 2) {
                list.add(Pair(imageUrls.getJSONObject(i).getString("filename") + token, imageUrls.getJSONObject(i + 1).getString("filename") + token))
            }
        } else {
            // Pairs stop at start index size-3 and the last page stands alone: five pages give
            // (0,1), (2,3), (4,null).
            for (i in 0..size - 2 step 2) {
                list.add(Pair(imageUrls.getJSONObject(i).getString("filename") + token, imageUrls.getJSONObject(i + 1).getString("filename") + token))
            }
            list.add(Pair(imageUrls.getJSONObject(size - 1).getString("filename") + token, null))
        }
    }

    /**
     * zipWith runs both downloads and succeeds only after both succeed; an error from either one
     * fails the result. The downloaded values are ignored, and the target files passed in are
     * returned.
     */
    private fun download(filenameA: String, fileR: File, filenameB: String, fileL: File): Single<Pair<File, File>> {
        return fileUtil.download(filenameA, fileR)
            .observeOn(AndroidSchedulers.mainThread())
            .zipWith(
                fileUtil.download(filenameB, fileL)
            ) { _, _ -> Pair(fileR, fileL) }
    }

    /**
     * The canvas is twice the width of one half and as tall as it, sized from the left bitmap when
     * present, so a larger right bitmap is clipped. Example: an 800x1200 left page gives a
     * 1600x1200 RGB_565 bitmap, 3,840,000 bytes at 2 bytes per pixel.
     */
    private fun combineBitmaps(l: Bitmap?, r: Bitmap?): Bitmap? {
        var bitmap: Bitmap? = null
        if (l == null && r == null) {
            return null
        }

        val w = (l?.width ?: r!!.width) * 2
        val h = l?.height ?: r!!.height
        try {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
        } catch (e: OutOfMemoryError) {
            // Garbage collection is requested and creation is retried once; a second
            // OutOfMemoryError is not caught here.
            System.gc()
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
        }
        if (l == null) {
            val canvas = Canvas(bitmap!!)
            // SCREEN blending with white turns every pixel white whatever lies beneath, so the
            // empty half shows white.
            canvas.drawColor(Color.WHITE, PorterDuff.Mode.SCREEN)
            // Placed at x equal to its own width, which is the right half.
            canvas.drawBitmap(r!!, r.width.toFloat(), 0f, null)
        } else if (r == null) {
            val canvas = Canvas(bitmap!!)
            canvas.drawColor(Color.WHITE, PorterDuff.Mode.SCREEN)
            canvas.drawBitmap(l, 0f, 0f, null)
        } else {
            val canvas = Canvas(bitmap!!)
            canvas.drawBitmap(l, 0f, 0f, null)
            canvas.drawBitmap(r, l.width.toFloat(), 0f, null)
        }
        return bitmap
    }
}
