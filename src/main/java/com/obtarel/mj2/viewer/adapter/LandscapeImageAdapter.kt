/*
 * Lays out a manga episode as two-page landscape spreads for a paging viewer. The JSON list of
 * page entries is paired once, at construction, into (right, left) URL pairs, and loadPage turns
 * the pair at a position into one side-by-side bitmap. Each page is cached as a file whose name
 * comes from its URL plus an episode date. Missing files are downloaded through FileUtil as RxJava
 * Singles kept in subscriptions, while decoding runs in a coroutine on the IO dispatcher. Both
 * halves are read through XorInputStream with the episode key and drawn onto one canvas, with the
 * left page on the left half, the right page on the right half, and a white half where a page is
 * absent.
 */
package com.obtarel.mj2.viewer.adapter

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
import com.obtarel.mj2.util.isConnected
import com.obtarel.mj2.util.toasty
import com.obtarel.mj2.viewer.ViewerContract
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

class LandscapeImageAdapter(
    viewerEpisode: ViewerEpisode,
    episode: Episode, endrolls: List<Endroll>,
    private val imageUrls: JSONArray,
    db: MjDb,
    private val fileUtil: FileUtil,
    viewTapListener: OnViewTapListener,
    actionListener: ViewerContract.ActionListener,
    isAdOn: Boolean,
    adViewEpisode: MaxAdView,
    adViewEnd: MaxAdView
) : ImageAdapter(viewerEpisode, episode, endrolls, actionListener,viewTapListener,db, isAdOn = isAdOn, adViewEpisode = adViewEpisode, adViewEnd = adViewEnd
) {

    override val orientation: Int get() = 1

    /**
     * Page URL pairs, each with the token appended. The first entry of a pair is drawn on the
     * right half of the spread and the second on the left. A null entry marks an empty half, and
     * prepare never adds a pair in which both are null.
     */
    private val list = arrayListOf<Pair<String?, String?>>()

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int =
        if (episode.isRental || !episode.manga.isEndReadingAd) list.size + endrolls.size + 1 else list.size + endrolls.size + 2

    /**
     * Shows the page pair at [position] in [holder], downloading any image that is not cached yet.
     */
    override fun loadPage(holder: ImageViewHolder, position: Int) {
        holder.viewerLoadingActivityCircle.visibility=View.VISIBLE

        val context = holder.image.context

        val (first,second) = list[position]

        if (first != null && second != null) {

            // Every dot in the last path segment becomes "_" + date + ".", so with date D a
            // segment "p1.jpg" is stored as "p1_D.jpg". imageUpdatedDate is used when a token is
            // set and updatedDate otherwise, so a new date produces a new cache file name.
            val appendToFileName =
                "_" + (if (token.isEmpty()) episode.updatedDate else episode.imageUpdatedDate) + "."

            val fileR = File(
                basePath +
                        Uri.parse(first).lastPathSegment?.replace(".", appendToFileName)
            )

            val fileL = File(
                basePath +
                        Uri.parse(second).lastPathSegment?.replace(".", appendToFileName)
            )

            if (fileR.exists() && fileL.exists()) {
                loadImage(holder,fileR,fileL)
            } else {
                // Any download needs a connection. When offline, the toast is shown and nothing
                // more is loaded for this position.
                if (!isConnected(context, false)) {
                    context.toasty(R.string.no_network_connection)
                    return
                }

                // When both files are missing, the two downloads are zipped, so the spread is
                // drawn only once both finish, and a failure in either one goes to onError.
                if (!fileR.exists() && !fileL.exists()) {
                    subscriptions.add(
                        download(first, fileR,second,fileL)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : SingleSubscriber<Pair<File,File>>() {
                                override fun onError(e: Throwable?) {
                                    // Each download branch passes its own number into the error
                                    // message, which tells the branches apart in the toast.
                                    context.toasty(
                                        context.getString(R.string.err_unable_to_retrieve_data, 1112)
                                    )

                                    holder.viewerLoadingActivityCircle.visibility=View.GONE
                                }

                                override fun onSuccess(it: Pair<File,File>?) {
                                    if (it != null) {
                                        loadImage(holder, it.first, it.second)
                                    }
                                }
                            })
                    )
                } else if (!fileR.exists()) {
                    // Only the right page is missing, so the cached left file is reused in
                    // onSuccess.
                    subscriptions.add(
                        fileUtil.download(first,fileR)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : SingleSubscriber<File>() {
                                override fun onError(e: Throwable?) {
                                    context.toasty(
                                        context.getString(R.string.err_unable_to_retrieve_data, 1113)
                                    )

                                    holder.viewerLoadingActivityCircle.visibility=View.GONE
                                }

                                override fun onSuccess(it: File?) {
                                    loadImage(holder, it, fileL)
                                }
                            })
                    )
                } else if (!fileL.exists()) {
                    subscriptions.add(
                        fileUtil.download(second,fileL)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : SingleSubscriber<File>() {
                                override fun onError(e: Throwable?) {
                                    context.toasty(
                                        context.getString(R.string.err_unable_to_retrieve_data, 1114)
                                    )

                                    holder.viewerLoadingActivityCircle.visibility=View.GONE
                                }

                                override fun onSuccess(it: File?) {
                                    loadImage(holder, fileR, it)
                                }
                            })
                    )
                } else {
                    Timber.e("null bitmaps (1)")
                }
            }
        }else if (first==null) {
            val appendToFileName =
                "_" + (if (token.isEmpty()) episode.updatedDate else episode.imageUpdatedDate) + "."

            // Here first is null, which prepare produces only for the lone opening page when
            // pageStart is 0, so second is set.
            val fileL = File(
                basePath +
                        Uri.parse(second!!).lastPathSegment?.replace(".", appendToFileName)
            )
            if (fileL.exists()) {
                loadImage(holder, null, fileL)
            } else if (!fileL.exists()) {
                if (!isConnected(context, false)) {
                    context.toasty(R.string.no_network_connection)
                    return
                }
                subscriptions.add(
                    fileUtil.download(second,fileL)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : SingleSubscriber<File>() {
                            override fun onError(e: Throwable?) {
                                context.toasty(
                                    context.getString(R.string.err_unable_to_retrieve_data, 1115)
                                )

                                holder.viewerLoadingActivityCircle.visibility=View.GONE
                            }

                            override fun onSuccess(it: File?) {
                                // The downloaded page fills the left half, and the right half
                                // stays white.
                                loadImage(holder, null, it)
                            }
                        })
                )
            } else {
                Timber.e("null bitmaps (2)")
            }
        }else if(second==null){
            val appendToFileName =
                "_" + (if (token.isEmpty()) episode.updatedDate else episode.imageUpdatedDate) + "."

            val fileR = File(
                basePath +
                        Uri.parse(first).lastPathSegment?.replace(".", appendToFileName)
            )
            if (fileR.exists()) {
                loadImage(holder, fileR, null)
            } else if (!fileR.exists()) {
                if (!isConnected(context, false)) {
                    context.toasty(R.string.no_network_connection)
                    return
                }
                subscriptions.add(
                    fileUtil.download(first,fileR)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : SingleSubscriber<File>() {
                            override fun onError(e: Throwable?) {
                                context.toasty(
                                    context.getString(R.string.err_unable_to_retrieve_data, 1116)
                                )

                                holder.viewerLoadingActivityCircle.visibility=View.GONE
                            }

                            override fun onSuccess(it: File?) {
                                loadImage(holder, it, null)
                            }
                        })
                )
            } else {
                Timber.e("null bitmaps (3)")
            }
        }else {
            Timber.e("null bitmaps (4)")
        }
    }

    fun loadImage(holder: ImageViewHolder, fileR: File?, fileL: File?) {
        // Decoding runs on Dispatchers.IO, and the view is touched only after withContext returns
        // to the coroutine's own context. Only a non-null spread is shown and hides the loading
        // circle.
        launch {
            withContext(Dispatchers.IO) {
                loadImage(fileR,fileL)
            }?.let {
                holder.image.setImageBitmap(it)
                holder.viewerLoadingActivityCircle.visibility=View.GONE
            }
        }
    }

    fun loadImage(fileR: File?, fileL: File?): Bitmap? {
        // Each page is read through XorInputStream using the episode's encodeKey before bitmap
        // decoding. An IOException leaves that half null, so the other half can still be shown.
        val bmpR = try {
            fileR?.let {
                XorInputStream(
                    FileInputStream(fileR),
                    episode.encodeKey
                ).use {
                    // decodeStream returns null for data it can't decode, which also leaves that
                    // half empty; use closes the stream in either case.
                    BitmapFactory.decodeStream(it)
                }
            }
        } catch (e: IOException) {
            null
        }

        val bmpL = try {
            fileL?.let {
                XorInputStream(
                    FileInputStream(fileL),
                    episode.encodeKey
                ).use {
                    BitmapFactory.decodeStream(it)
                }
            }
        } catch (e: IOException) {
            null
        }

        // Arguments go left first and right second, matching the order combineBitmaps(lb, rb)
        // expects.
        return combineBitmaps(bmpL, bmpR)
    }

    private fun prepare() {

        val len = imageUrls.length()

        // With pageStart 0, the first page stands alone in the left half, and later pages pair as
        // (odd, even) into the right and left halves. Otherwise pairing starts with page 0 in the
        // right half.
        if (episode.pageStart == 0) {
            if (len % 2 == 0) {
                // Even length, for example 4 pages, gives (null,p0), (p1,p2) and then the last
                // page alone as (p3,null). With 2 pages the loop is empty.
                list.add(null to (imageUrls.getJSONObject(0).getString("filename") + token))
                for (i in 1..len - 2 step 2) {
                    list.add(
                        (imageUrls.getJSONObject(i).getString("filename") + token) to
                                (imageUrls.getJSONObject(i + 1).getString("filename") + token)
                    )
                }
                list.add((imageUrls.getJSONObject(len - 1).getString("filename") + token) to null)
            } else {
                list.add(null to (imageUrls.getJSONObject(0).getString("filename") + token))
                // Odd length, for example 5 pages: i = 1 and 3 give (p1,p2) and (p3,p4) after
                // (null,p0), so no single page is left at the end. With 1 page only (null,p0) is
                // added.
                for (i in 1 until len step 2) {
                    list.add(
                        (imageUrls.getJSONObject(i).getString("filename") + token) to
                                (imageUrls.getJSONObject(i + 1).getString("filename") + token)
                    )
                }
            }
        } else {
            if (len % 2 == 0) {
                // Even length pairs with nothing left over: 4 pages give (p0,p1) and (p2,p3).
                for (i in 0 until len step 2) {
                    list.add(
                        (imageUrls.getJSONObject(i).getString("filename") + token) to
                                (imageUrls.getJSONObject(i + 1).getString("filename") + token)
                    )
                }
            } else {
                // Odd length, for example 5 pages: i = 0 and 2 give (p0,p1) and (p2,p3), and p4 is
                // added alone in the right half.
                for (i in 0..len - 2 step 2) {
                    list.add(
                        (imageUrls.getJSONObject(i).getString("filename") + token) to
                                (imageUrls.getJSONObject(i + 1).getString("filename") + token)
                    )
                }
                list.add((imageUrls.getJSONObject(len - 1).getString("filename") + token) to null)
            }
        }
    }

    /**
     * Emits the pair (second parameter, fourth parameter) only after both downloads succeed.
     * loadPage passes its right file second and its left file fourth, so it receives (right,
     * left).
     */
    private fun download(urlL: String, fileL: File,urlR:String,fileR:File): Single<Pair<File, File>> =
        fileUtil.download(urlL,fileL)
            .observeOn(AndroidSchedulers.mainThread())
            .zipWith(fileUtil.download(urlR,fileR))
            {_,_-> fileL to fileR }

    private fun combineBitmaps(lb: Bitmap?, rb: Bitmap?): Bitmap? {
        // Returns null only when both halves are null, so from here on at least one of lb and rb
        // is set.
        lb ?: rb ?: return null

        val bmp = try {
            // The spread is twice as wide as the left page and the same height, or sized from the
            // right page when the left is missing. A 700x1000 page gives a 1400x1000 RGB_565
            // bitmap, which has no alpha.
            Bitmap.createBitmap(
                (lb?.width ?: rb!!.width) * 2,
                lb?.height ?: rb!!.height,
                Bitmap.Config.RGB_565
            )
        } catch (e: OutOfMemoryError) {
            // On OutOfMemoryError a garbage collection is requested and the allocation is tried
            // once more; a second failure is not caught.
            System.gc()
            Bitmap.createBitmap(
                (lb?.width ?: rb!!.width) * 2,
                lb?.height ?: rb!!.height,
                Bitmap.Config.RGB_565
            )
        }
        when {
            lb == null -> Canvas(bmp).apply {
                // Screen-blending white over the new bitmap turns it all white, so the missing
                // left half shows white. The right page is drawn at x equal to its own width,
                // which places it in the right half.
                drawColor(Color.WHITE, PorterDuff.Mode.SCREEN)
                drawBitmap(rb!!, rb.width.toFloat(), 0f, null)
            }
            rb == null -> Canvas(bmp).apply {
                drawColor(Color.WHITE, PorterDuff.Mode.SCREEN)
                // Uses the same white fill, with the left page in the left half and the right half
                // left white.
                drawBitmap(lb, 0f, 0f, null)
            }
            else -> Canvas(bmp).apply {
                drawBitmap(lb, 0f, 0f, null)
                // The right page starts at the left page's width, so the two halves line up
                // exactly only when both pages have the left page's size.
                drawBitmap(rb, lb.width.toFloat(), 0f, null)
            }
        }

        return bmp
    }

    init {
        // This block must stay below the declaration of list, because Kotlin runs property
        // initializers and init blocks in source order and prepare fills list.
        prepare()
    }
}
