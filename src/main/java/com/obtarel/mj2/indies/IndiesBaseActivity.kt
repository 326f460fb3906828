/*
 * Base screen that opens the indies viewer. openViewer fetches manga info from the JSON API and
 * stores the manga, episodes and author in the local database in one transaction. It then starts
 * IndiesViewerActivity through an activity-result launcher. The viewerOpen flag is shared by the
 * request path and the result callback, so only one open runs at a time. The flag is cleared when
 * the request is skipped, when the subscriber sees a failure, and when the viewer returns.
 */
package com.obtarel.mj2.indies

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.obtarel.mj.BaseActivity
import com.obtarel.mj.common.logs.ReproLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import rx.SingleSubscriber
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

abstract class IndiesBaseActivity : BaseActivity() {
    @Inject lateinit var reproLogger: ReproLogger
    /**
     * Set before the request starts and cleared by the outcomes handled below, so repeated taps
     * during a load or while the viewer is open are ignored.
     */
    @JvmField var viewerOpen: Boolean = false

    private val mSubscriptions = CompositeSubscription()

    /**
     * Cancels any pending manga-info request so its callbacks do not run against a destroyed
     * activity.
     */
    public override fun onDestroy() {
        if(!mSubscriptions.isUnsubscribed) {
            mSubscriptions.unsubscribe()
        }
        super.onDestroy()
    }

    // Refreshes favorites after the viewer closes and logs the close once the transition has finished
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _ ->
        viewerOpen = false
        // Sent through LocalBroadcastManager, so only receivers registered in this app receive it.
        val intent = Intent("com.obtarel.mj.action_indies_update_favorite")
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        lifecycleScope.launch {
            // config_longAnimTime is in milliseconds, so the close is logged only after the
            // platform's long animation time has passed.
            val delayDuration = resources.getInteger(android.R.integer.config_longAnimTime).toLong()
            delay(delayDuration)
            reproLogger.trackViewerClose()
        }
    }

    fun openViewer(mangaId: Long, contentId: Long) {
        if (viewerOpen) return

        viewerOpen = true

        // No subscriber will run when offline, so the flag must be released here.
        if (!mNetworkUtil.isConnected()) {
            viewerOpen = false
            showNoNetworkMessage()
            return
        }

        try {
            val paramsJSONObj = mJsonUtil.createJSONObject("indies.get_manga_info")
            val params = paramsJSONObj.getJSONObject("params")
            params.put("manga_id", mangaId)
            params.put("image_size", "l")

            // Kept in mSubscriptions so onDestroy can cancel it.
            mSubscriptions.add(
                mJsonUtil.post(paramsJSONObj.toString())
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : SingleSubscriber<JSONObject>() {
                        override fun onError(error: Throwable) {
                            hideActivityCircle()
                            viewerOpen = false
                        }

                        override fun onSuccess(jo: JSONObject?) {
                            // A reply without "result" does not open the viewer; the spinner is
                            // hidden and the flag released.
                            if(jo != null && jo.has("result")) {
                                try {
                                    val result = jo.getJSONObject("result")
                                    val favorited = result.getInt("favorited")
                                    val mangaJSON = result.getJSONObject("manga")
                                    // The key is optional. If it is missing or 0, commentEnabled
                                    // is false; if it is 1, it is true; any other value is also
                                    // false.
                                    val commentEnabled = mangaJSON.has("comment_enabled") && mangaJSON.getInt("comment_enabled") == 1
                                    val manga = mJsonUtil.toIndiesManga(mangaJSON)
                                    manga.isFavorited = (favorited == 1)
                                    val episodes = mJsonUtil.toIndiesEpisodes(result.getJSONArray("episodes"), manga.id)
                                    val author = mJsonUtil.toIndiesAuthor(result.getJSONObject("author"))

                                    // endTransaction sits in finally, so the transaction is closed
                                    // even if a delete, insert or upsert throws.
                                    try {
                                        mDb.beginTransaction()
                                        mDb.deleteIndiesManga(manga.id)
                                        mDb.insertIndiesManga(manga)
                                        // Read once, before the upsert loop, and passed with the
                                        // manga id to the deleted-episode cleanup below.
                                        val time = System.currentTimeMillis()
                                        for(ep in episodes) {
                                            mDb.upsertIndiesEpisode(ep)
                                        }
                                        mDb.deleteDeletedIndiesEpisodesByMangaId(manga.id.toLong(), time)
                                        mDb.insertIndiesAuthor(author)
                                        mDb.setTransactionSuccessful()
                                    } finally {
                                        mDb.endTransaction()
                                    }

                                    // Started through launcher so the result callback resets
                                    // viewerOpen and logs the close.
                                    val i = Intent(this@IndiesBaseActivity, IndiesViewerActivity::class.java)
                                    i.putExtra("manga_id", manga.id)
                                    i.putExtra("orientation", manga.orientation)
                                    i.putExtra("indies_comment_enabled", commentEnabled)
                                    i.putExtra("content_id", contentId)
                                    launcher.launch(i)
                                } catch (e: JSONException) {
                                    // A missing or malformed field goes to onError, which hides
                                    // the spinner and releases the flag; the finally block below
                                    // still runs afterwards.
                                    this.onError(e)
                                } finally {
                                    // Runs on success as well as on a JSON failure.
                                    hideActivityCircle(1000)
                                }
                            } else {
                                hideActivityCircle()
                                viewerOpen = false
                            }
                        }
                    })
            )
        } catch (_: JSONException) { }
    }

    companion object {
        @JvmField val SCHEME = "mangabox-internal"
    }
}
