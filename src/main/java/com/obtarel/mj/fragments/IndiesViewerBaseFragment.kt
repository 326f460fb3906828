/*
 * Shared base for indie manga viewer screens: it loads the manga row named by the manga_id
 * argument and offers helpers for subclasses to call for sharing, favorites, abuse reports,
 * comments, viewing pings, image loading, page bookmarks and cache pruning. Each server action
 * builds a request through mJsonUtil with a method name and a params object, posts it on the IO
 * scheduler and adds the subscription to subscriptions. Most callbacks that touch the UI first
 * check isActivityDead. The instance is retained across recreation, so onDestroyView cancels
 * pending requests and drops dialogs built for the old activity, while fields such as manga stay
 * set. Each gesture callback returns false except onSingleTapConfirmed, which returns true only
 * when the fragment has no activity.
 */
package com.obtarel.mj.fragments

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.obtarel.mj.R
import com.obtarel.mj.model.IndiesEpisode
import com.obtarel.mj.model.IndiesManga
import com.obtarel.mj.model.IndiesPage
import com.obtarel.mj.net.Resources
import com.obtarel.mj.widget.MyWebView
import com.obtarel.mj2.indies.IndiesViewerActivity
import com.obtarel.mj2.indies.IndiesWebViewActivity
import com.squareup.picasso.Picasso

import java.io.File

import kotlin.jvm.JvmField

import org.json.JSONException
import org.json.JSONObject

import rx.SingleSubscriber
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

@StabilityInferred(parameters = 0)
open class IndiesViewerBaseFragment : BaseFragment(),
    GestureDetector.OnGestureListener,
    GestureDetector.OnDoubleTapListener {
    /**
     * Assigned in onCreate from the database, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var manga: IndiesManga
    @JvmField
    var mToolbar: Toolbar? = null
    @JvmField
    var mWebView: MyWebView? = null
    @JvmField
    var mGestureDetector: GestureDetector? = null
    @JvmField
    var mTopBackground: View? = null

    /**
     * Built lazily by showAbuseReportDialog and set back to null by destroyDialogs, so the next
     * show builds a new dialog for the current activity.
     */
    private var mAbuseReportDialog: AlertDialog? = null
    /**
     * Read by the dialog's positive button when it is clicked, not when the dialog is built, so a
     * reused dialog reports the id from the latest showAbuseReportDialog call.
     */
    private var mAbuseReportContentId: Long = 0L
    @JvmField
    var mUnlockContentDialog: AlertDialog? = null
    /**
     * Every network request started here is added to this set, which lets onDestroyView cancel
     * them all at once.
     */
    protected val subscriptions = CompositeSubscription()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The instance survives configuration changes, so manga, subscriptions and the dialog
        // fields persist; dialogs still have to be dropped in onDestroyView because they hold the
        // old activity.
        retainInstance = true
        // getLong returns 0 when the key is absent, and the !! on the next line throws if no row
        // matches, so callers must pass the id of a stored manga.
        val mangaId = requireArguments().getLong("manga_id")
        manga = mDb.getIndiesMangaById(mangaId)!!
        // A null handler makes the detector use the calling thread's looper; because this class
        // also implements OnDoubleTapListener, GestureDetector registers it for double-tap events
        // as well.
        mGestureDetector = GestureDetector(activity, this, null)
    }

    override fun onDestroyView() {
        // Clearing cancels pending requests but keeps the CompositeSubscription usable. With
        // retainInstance the same instance survives recreation, so requests started after a new
        // view is created still run.
        if (!subscriptions.isUnsubscribed) {
            subscriptions.clear()
        }
        // Runs before super.onDestroyView so the dialogs are dismissed while their window still
        // exists.
        destroyDialogs()
        super.onDestroyView()
    }

    /**
     * The episode argument is ignored and url must be non-null, because the two-argument overload
     * is called with url!!.
     */
    open fun processInternalUrl(webView: MyWebView?, url: String?, episode: IndiesEpisode?) {
        processInternalUrl(webView, url!!)
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // Returns true, so the tap counts as handled, only when the fragment has been detached.
        return activity == null
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        return false
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return false
    }

    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    /**
     * Relaunches the viewer with the same arguments plus tutorial_completed=true, then finishes
     * the current activity so only the new one remains.
     */
    fun restart() {
        if (isActivityDead()) {
            return
        }
        val intent = Intent(activity, IndiesViewerActivity::class.java)
        val args = arguments
        // Writes into this fragment's own arguments bundle before copying it. onCreate already
        // required the arguments, so the !! holds once the fragment is created.
        args!!.putBoolean("tutorial_completed", true)
        intent.putExtras(args)
        startActivity(intent)
        requireActivity().finish()
    }

    /**
     * Unlike tweet, this sends the request without a connection check, and a missing or null
     * result produces no message at all.
     */
    fun share(contentId: Long) {
        try {
            val json = mJsonUtil.createJSONObject("indies.get_share_url")
            val params = json.getJSONObject("params")
            params.put("manga_id", manga.id)
            params.put("content_id", contentId)
            // This method and tweet both send share_type "twitter"; share also sends content_id
            // and uses a generic send chooser.
            params.put("share_type", "twitter")
            subscriptions.add(mJsonUtil
                .post(json.toString())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SingleSubscriber<JSONObject?>() {
                    override fun onSuccess(jsonObject: JSONObject?) {
                        if (!isActivityDead() && jsonObject != null && jsonObject.has("result")) {
                            try {
                                val result = jsonObject.getJSONObject("result")
                                val text = result.getString("text")
                                val shareIntent = Intent(Intent.ACTION_SEND)
                                shareIntent.type = "text/plain"
                                shareIntent.putExtra(Intent.EXTRA_TEXT, text)
                                val chooser = Intent.createChooser(shareIntent, getString(R.string.action_share_manga))
                                startActivity(chooser)
                            } catch (e: JSONException) {
                                // Routes a malformed result to the same failure message that
                                // request errors show.
                                onError(e)
                            }
                        }

                    }

                    override fun onError(error: Throwable) {
                        // The argument 3 is passed through unchanged to
                        // showDataRetrievalFailureMessage.
                        showDataRetrievalFailureMessage(3)
                    }
                }))
        } catch (ignored: JSONException) {}
    }

    /**
     * Checks the connection first and shows the tweet-failed toast on every failure path: a null
     * response, a missing result, a malformed result or a request error.
     */
    fun tweet(mangaId: Long) {
        if (!mNetworkUtil.isConnected) {
            showNoNetworkMessage()
            return
        }
        try {
            val json = mJsonUtil.createJSONObject("indies.get_share_url")
            val params = json.getJSONObject("params")
            params.put("manga_id", mangaId)
            params.put("share_type", "twitter")
            subscriptions.add(mJsonUtil
                .post(json.toString())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SingleSubscriber<JSONObject?>() {
                    override fun onSuccess(jsonObject: JSONObject?) {
                        if (isActivityDead()) {
                            return
                        }
                        if (jsonObject == null) {
                            showShortToastMessage(R.string.twitter_tweet_failed)
                            return
                        }
                        if (!jsonObject.has("result")) {
                            showShortToastMessage(R.string.twitter_tweet_failed)
                            return
                        }
                        try {
                            val result = jsonObject.getJSONObject("result")
                            val text = result.getString("text")
                            // Prefers an intent aimed at one of the packages matched by
                            // findTwitterClients; when none matches, it falls back to a plain
                            // ACTION_SEND with text/plain.
                            var shareIntent = findTwitterClients()
                            if (shareIntent == null) {
                                shareIntent = Intent(Intent.ACTION_SEND)
                                shareIntent.type = "text/plain"
                            }
                            shareIntent.putExtra(Intent.EXTRA_TEXT, text)
                            val chooser = Intent.createChooser(shareIntent, getString(R.string.share_via_twitter))
                            startActivity(chooser)
                        } catch (e: JSONException) {
                            onError(e)
                        }

                    }

                    override fun onError(error: Throwable) {
                        showShortToastMessage(R.string.twitter_tweet_failed)
                    }
                }))
        } catch (ignored: JSONException) {}
    }

    /**
     * Searches installed activities that resolve the intent for any package starting with one of
     * the known prefixes. The outer loop runs over the prefixes, so list order sets priority: the
     * first prefix with any match wins, even if a later prefix's package appears earlier in
     * resInfoList.
     */
    private fun findTwitterClients(): Intent? {
        val knownClients = arrayOf(
            "com.twitter.android", "com.twidroid", "com.handmark.tweetcaster", "com.softama.twitama",
            "jp.ne.biglobe.twipple", "net.janesoft.janetter.android", "jp.jig.jigtwi.android", "com.levelup.touiteur",
            "org.mariotaku.twidere", "com.handlerexploit.tweedle", "jp.co.mindscope.movatwi", "com.innovatty.followersplus",
            "com.dotsandlines.carbon", "com.tweetlanes.android", "net.sinproject.android.tweecha",
            "com.klinker.android.twitter"
        )
        val shareIntent = Intent()
        shareIntent.type = "text/plain"
        val pm = requireActivity().packageManager
        return try {
            val resInfoList = pm.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)
            for (clientPkgName in knownClients) {
                for (twitterClient in resInfoList) {
                    val pkgName = twitterClient.activityInfo.packageName
                    // startsWith is a prefix match, so a package whose name extends a listed
                    // prefix is accepted too.
                    if (pkgName != null && pkgName.startsWith(clientPkgName)) {
                        shareIntent.setPackage(pkgName)
                        return shareIntent
                    }
                }
            }
            null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Sends indies.add_favorite. On a success value of 1 it updates the database row, the
     * in-memory manga and the given views' selected state. toggleFavoriteState reads the flag from
     * the database, so that update is what makes the next toggle call removeFromFavorites.
     */
    private fun addToFavorites(mangaId: Long, fromUi: String, vararg views: View) {
        if (!mNetworkUtil.isConnected) {
            showNoNetworkMessage()
            return
        }
        try {
            val json = mJsonUtil.createJSONObject("indies.add_favorite")
            val params = json.getJSONObject("params")
            params.put("manga_id", mangaId)
            // The originating page comes from a preference written elsewhere; "unknown" is sent
            // when it was never stored.
            params.put("from_page", mPrefs.getString("indies_from_page", "unknown"))
            params.put("from_ui", fromUi)
            subscriptions.add(mJsonUtil
                .post(json.toString())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SingleSubscriber<JSONObject?>() {
                    override fun onSuccess(jsonObject: JSONObject?) {
                        if (isActivityDead()) {
                            return
                        }
                        if (jsonObject != null && jsonObject.has("result")) {
                            try {
                                val result = jsonObject.getJSONObject("result")
                                if (!result.has("success")) {
                                    showShortToastMessage(R.string.indies_failed_to_add_to_favorites)
                                    return
                                }
                                // Only the integer 1 counts as success; any other value shows no
                                // toast and changes no state.
                                val success = result.getInt("success") == 1
                                if (success) {
                                    showShortToastMessage(R.string.indies_added_to_favorites)
                                    mDb.updateIndiesMangaFavorited(mangaId, true)
                                    manga.isFavorited = true
                                    for (v in views) {
                                        // Each view update is posted to the view's own queue and
                                        // rechecks isActivityDead when it runs, since the activity
                                        // may die in between.
                                        v.post {
                                            if (!isActivityDead()) {
                                                v.isSelected = true
                                            }
                                        }
                                    }
                                }
                            } catch (e: JSONException) {
                                onError(e)
                            }

                            // Receivers registered with LocalBroadcastManager for this action get
                            // the new state in the boolean "favorited" extra; the broadcast stays
                            // inside this app process.
                            val intent = Intent(ACTION_INDIES_UPDATE_FAVORITE)
                            intent.putExtra("favorited", true)
                            LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent)
                        } else {
                            showShortToastMessage(R.string.indies_failed_to_add_to_favorites)
                        }
                    }

                    override fun onError(error: Throwable) {
                        showShortToastMessage(R.string.indies_failed_to_add_to_favorites)
                    }
                }))
        } catch (ignored: JSONException) {}
    }

    /**
     * Mirror of addToFavorites against indies.delete_favorite. On a success value of 1 it clears
     * the favorite flag in the database and in manga, unselects the views and broadcasts
     * favorited=false.
     */
    private fun removeFromFavorites(mangaId: Long, fromUi: String, vararg views: View) {
        if (!mNetworkUtil.isConnected) {
            showNoNetworkMessage()
            return
        }
        try {
            val json = mJsonUtil.createJSONObject("indies.delete_favorite")
            val params = json.getJSONObject("params")
            params.put("manga_id", mangaId)
            params.put("from_page", mPrefs.getString("indies_from_page", "unknown"))
            params.put("from_ui", fromUi)
            subscriptions.add(mJsonUtil
                .post(json.toString())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SingleSubscriber<JSONObject?>() {
                    override fun onSuccess(jsonObject: JSONObject?) {
                        if (isActivityDead()) {
                            return
                        }
                        if (jsonObject != null && jsonObject.has("result")) {
                            try {
                                val result = jsonObject.getJSONObject("result")
                                if (!result.has("success")) {
                                    showShortToastMessage(R.string.indies_failed_to_remove_from_favorites)
                                    return
                                }
                                val success = result.getInt("success") == 1
                                if (success) {
                                    showShortToastMessage(R.string.indies_removed_from_favorites)
                                    mDb.updateIndiesMangaFavorited(mangaId, false)
                                    manga.isFavorited = false
                                    for (v in views) {
                                        v.post {
                                            if (!isActivityDead()) {
                                                v.isSelected = false
                                            }
                                        }
                                    }
                                }
                            } catch (e: JSONException) {
                                onError(e)
                            }

                            val intent = Intent(ACTION_INDIES_UPDATE_FAVORITE)
                            intent.putExtra("favorited", false)
                            LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent)
                        } else {
                            showShortToastMessage(R.string.indies_failed_to_remove_from_favorites)
                        }
                    }

                    override fun onError(error: Throwable) {
                        showShortToastMessage(R.string.indies_failed_to_remove_from_favorites)
                    }
                }))
        } catch (ignored: JSONException) {}
    }

    /**
     * Chooses the direction from the stored row, not from the manga field. For example, a row with
     * isFavorited=false leads to addToFavorites. A missing row shows the add-failure toast
     * whichever way the toggle would have gone.
     */
    fun toggleFavoriteState(mangaId: Long, fromUi: String, vararg views: View) {
        val manga = mDb.getIndiesMangaById(mangaId)
        if (manga == null) {
            showShortToastMessage(R.string.indies_failed_to_add_to_favorites)
            return
        }
        if (!manga.isFavorited) {
            addToFavorites(mangaId, fromUi, *views)
        } else {
            removeFromFavorites(mangaId, fromUi, *views)
        }
    }

    fun showAbuseReportDialog(contentId: Long) {
        // The dialog is built once and reused until destroyDialogs clears it; its positive button
        // reports the contentId of the latest call.
        mAbuseReportContentId = contentId
        if (mAbuseReportDialog == null) {
            val builder = AlertDialog.Builder(requireActivity())
                .setMessage(R.string.indies_report_abuse_message)
                .setPositiveButton(R.string.indies_report_abuse) { dialog, which -> reportAbuse(mAbuseReportContentId) }
                .setNegativeButton(R.string.cancel, null)
            mAbuseReportDialog = builder.create()
            // Records the activity that owns the dialog, which is the one current when the dialog
            // was built.
            mAbuseReportDialog!!.ownerActivity = requireActivity()
        }
        mAbuseReportDialog!!.show()
    }

    /**
     * Sends indies.report_abuse for one content id. A null response, a missing result, a missing
     * success key or a request error each show the failure toast; a success value other than 1
     * shows nothing.
     */
    private fun reportAbuse(contentId: Long) {
        if (!mNetworkUtil.isConnected) {
            showNoNetworkMessage()
            return
        }
        try {
            val json = mJsonUtil.createJSONObject("indies.report_abuse")
            val params = json.getJSONObject("params")
            params.put("content_id", contentId)
            subscriptions.add(mJsonUtil
                .post(json.toString())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    object : SingleSubscriber<JSONObject?>() {
                        override fun onSuccess(jsonObject: JSONObject?) {
                            if (isActivityDead()) return

                            if (jsonObject == null) {
                                showShortToastMessage(R.string.indies_report_abuse_failed)
                                return
                            }
                            if (!jsonObject.has("result")) {
                                showShortToastMessage(R.string.indies_report_abuse_failed)
                                return
                            }
                            try {
                                val result = jsonObject.getJSONObject("result")
                                if (!result.has("success")) {
                                    showShortToastMessage(R.string.indies_report_abuse_failed)
                                    return
                                }
                                val success = result.getInt("success") == 1
                                if (success) {
                                    showShortToastMessage(R.string.indies_report_abuse_successful)
                                }
                            } catch (e: JSONException) {
                                onError(e)
                            }

                        }

                        override fun onError(error: Throwable) {
                            showShortToastMessage(R.string.indies_report_abuse_failed)
                        }
                    }))
        } catch (ignored: JSONException) {
        }
    }

    /**
     * Picasso fetches page.url asynchronously and sets the image on imageView once it loads;
     * nothing is requested after the activity is gone.
     */
    fun loadImage(page: IndiesPage, imageView: ImageView?) {
        if (isActivityDead()) {
            return
        }
        Picasso.get()
            .load(page.url)
            .into(imageView)
    }

    /**
     * Keys are suffixed with the manga id, so manga 42 stores "indies_last_page_viewed_42" and
     * "indies_page_total_42". The two values are written in two separate apply calls.
     */
    fun saveLastPage(mangaId: Long, page: Int, lastPage: Int) {
        mPrefs.edit().putInt("indies_last_page_viewed_" + mangaId, page).apply()
        mPrefs.edit().putInt("indies_page_total_" + mangaId, lastPage).apply()
    }

    fun getLastPage(mangaId: Long): Int {
        // -1 means no page was ever saved for this manga.
        return mPrefs.getInt("indies_last_page_viewed_" + mangaId, -1)
    }

    /**
     * Dismisses each dialog only if it is showing, then nulls both fields so later shows rebuild
     * them for the current activity.
     */
    private fun destroyDialogs() {
        if (mAbuseReportDialog != null) {
            if (mAbuseReportDialog!!.isShowing) {
                mAbuseReportDialog!!.dismiss()
            }
        }
        mAbuseReportDialog = null

        if (mUnlockContentDialog != null) {
            if (mUnlockContentDialog!!.isShowing) {
                mUnlockContentDialog!!.dismiss()
            }
        }
        mUnlockContentDialog = null
    }

    fun openCommentViewer(episode: IndiesEpisode) {
        if (isActivityDead()) {
            return
        }
        // Formats the comment URL with the indies host and appends the episode id; for example,
        // episode 7 yields the formatted URL followed by "?content_id=7".
        val url = getString(R.string.indies_url_comment, Resources.getInstance().indiesHost) + "?content_id=" + episode.id
        val intent = Intent(activity, IndiesWebViewActivity::class.java)
        intent.putExtra("url", url)
        // The episode object travels with the intent so the comment screen receives it along with
        // the URL.
        intent.putExtra("episode", episode)
        startActivity(intent)
    }

    /**
     * Sends a viewing ping for the episode without waiting for its outcome. Both callbacks are
     * empty, so success and failure alike are silent; it is also skipped when the fragment is not
     * added.
     */
    fun uploadViewingContent(episodeId: Long) {
        if (isActivityDead() || !isAdded) {
            return
        }
        try {
            val json = mJsonUtil.createJSONObject("indies.viewing_content")
            val params = json.getJSONObject("params")
            params.put("content_id", episodeId)
            subscriptions.add(mJsonUtil
                .post(json.toString())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SingleSubscriber<JSONObject?>() {
                    override fun onSuccess(value: JSONObject?) {
                    }

                    override fun onError(error: Throwable) {
                    }
                }))
        } catch (ignored: JSONException) {
        }
    }

    /**
     * Deletes every entry in dir whose name is not in latestFileSet, comparing bare file names.
     * For example, a directory holding a.jpg, b.jpg and c.jpg with latestFileSet {b.jpg} loses
     * a.jpg and c.jpg.
     */
    fun clearOldCache(dir: File, latestFileSet: Set<String>?) {
        val list = dir.list()
        // File.list returns null when dir is not a directory or cannot be read; that case and an
        // empty directory both leave everything in place.
        if (list != null && list.isNotEmpty()) {
            val set = HashSet(listOf(*list))
            // The !! means callers must pass a non-null set whenever the directory has entries; an
            // empty set deletes them all.
            set.removeAll(latestFileSet!!)
            for (fileName in set) {
                mFileUtil.delete(File(dir, fileName))
                Timber.w("cache deleted: %s", fileName)
            }
        }
    }

    fun getLastPageTotal(mangaId: Long): Int {
        // -1 means no total was ever saved by saveLastPage for this manga.
        return mPrefs.getInt("indies_page_total_" + mangaId, -1)
    }

    companion object {
        /**
         * Action for the in-app broadcast that addToFavorites and removeFromFavorites send.
         */
        private const val ACTION_INDIES_UPDATE_FAVORITE = "com.obtarel.mj.action_indies_update_favorite"
    }
}
