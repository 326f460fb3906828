/*
 * Serves as the shared base for the app's activities, providing injected services plus helpers for
 * toasts, the loading spinner, browsers, navigation and orientation. onCreate fills the injected
 * fields before anything else uses them, either through the app component or through Hilt. Link
 * opening flows from openUrl or openChromeCustomTab to openExternalBrowser or openFallbackBrowser,
 * and ends in the overridden startActivity, which adds a fade transition and catches launch
 * failures. Most UI helpers check isActivityDead once on the calling thread and again on the UI
 * thread, because the activity can finish in between.
 */
package com.obtarel.mj

import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.Toast
import androidx.annotation.AnimRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.obtarel.mj.common.getScreenOrientation
import com.obtarel.mj.db.MjDb
import com.obtarel.mj.net.PostApi
import com.obtarel.mj.net.Resources
import com.obtarel.mj.util.CustomTabActivityHelper
import com.obtarel.mj.util.DatetimeUtil
import com.obtarel.mj.util.FileUtil
import com.obtarel.mj.util.JsonUtil
import com.obtarel.mj.util.NetworkUtil
import com.obtarel.mj2.store.WebStoreActivity
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.internal.GeneratedComponentManagerHolder
import okhttp3.OkHttpClient
import rx.Subscription
import timber.log.Timber
import javax.inject.Inject

@Suppress("MemberVisibilityCanBePrivate")
abstract class BaseActivity: AppCompatActivity() {

    /**
     * Every injected field is set in onCreate; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mDatetimeUtil: DatetimeUtil
    @Inject
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    @Inject
    lateinit var mFileUtil: FileUtil
    @Inject
    lateinit var mOkHttpClient: OkHttpClient
    @Inject
    lateinit var mJsonUtil: JsonUtil
    @Inject
    lateinit var mDb: MjDb
    @Inject
    lateinit var mPrefs: SharedPreferences
    @Inject
    lateinit var mPostApi: PostApi
    @Inject
    lateinit var mNetworkUtil: NetworkUtil

    /**
     * Returns null when no "mjt" entry is stored, including after invalidateMjSession has removed
     * it.
     */
    val mjToken: String?
        get() = mPrefs.getString("mjt", null)

    /**
     * Holds the most recent toast so each new toast can cancel the one before it.
     */
    private var mToast: Toast? = null

    private var mGetAuserStatusSubscription: Subscription? = null

    interface OnAuserIdObtainedListener {
        fun onObtained(auserId: String?)
        fun onError(code: Int)
    }

    @JvmOverloads
    fun openExternalBrowser(url: String?, toolbarColor: Int = ContextCompat.getColor(this, R.color.colorPrimary)) {
        if (isActivityDead) return

        openFallbackBrowser(url)
    }

    /**
     * The vararg is spread into getString as format arguments for the resource.
     */
    fun showLongToastMessage(@StringRes res: Int, vararg objects: Any) {
        showLongToastMessage(getString(res, *objects))
    }

    fun showShortToastMessage(@StringRes res: Int, vararg objects: Any) {
        showShortToastMessage(getString(res, *objects))
    }

    fun hideActivityCircle() {
        if (isActivityDead) return

        // runOnUiThread runs at once on the UI thread and otherwise posts, so the activity may
        // have finished before the block runs, hence the second check.
        runOnUiThread {
            if (isActivityDead) return@runOnUiThread

            findViewById<View>(R.id.activity_circle)?.visibility = View.GONE
        }
    }

    /**
     * The fallback lambda opens a plain ACTION_VIEW intent for the same URL whenever the helper
     * calls it.
     */
    @JvmOverloads
    fun openChromeCustomTab(url: String?, toolbarColor: Int = ContextCompat.getColor(this, R.color.colorPrimary)) {
        CustomTabsIntent.Builder().run {
            setShowTitle(true)
            setToolbarColor(toolbarColor)
            // The close icon is decoded from the drawable resource on every call.
            setCloseButtonIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_arrow_left))

            CustomTabActivityHelper.openCustomTab(
                this@BaseActivity,
                build(),
                Uri.parse(url),
                CustomTabActivityHelper.CustomTabFallback { _, _ ->
                    openFallbackBrowser(url)
                }
            )
        }
    }

    /**
     * The fade replaces the default exit animation for every finish, including the one called from
     * onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Shows a dialog only when the message contains one of the two listed package names; a null or
     * empty message, or any other SecurityException, is dropped without notice.
     */
    private fun handleAlibabaSecurityException(e: SecurityException) {
        if (!TextUtils.isEmpty(e.message)
            && (e.message!!.contains("com.alibaba.intl.android.apps.poseidon")
            || e.message!!.contains("com.alibaba.aliexpresshd"))) {
            AlertDialog.Builder(this)
                .setMessage("The Alibaba/AliExpress app installed on your device is stopping links from being opened.")
                .setPositiveButton(R.string.ok, null)
                .show()
        }
    }

    private fun openFallbackBrowser(url: String?) {
        if (isActivityDead) return

        // startActivity here resolves to this class's override, which already turns
        // ActivityNotFoundException into a toast.
        Intent(Intent.ACTION_VIEW).let { intent ->
            intent.data = Uri.parse(url)

            try {
                startActivity(intent)
            } catch (ignored: ActivityNotFoundException) {
            }
        }
    }

    /**
     * Does nothing for a null view, a dead activity or a call off the main thread; the thread is
     * compared by identity with the main looper's thread.
     */
    fun animate(view: View?, @AnimRes animRes: Int) {
        if (view == null) return
        if (isActivityDead) return

        if (Looper.getMainLooper().thread !== Thread.currentThread()) {
            Timber.w("animate(View, int) called from non UI thread.")
            return
        }

        // If loading the animation throws, the exception is swallowed and the view's visibility
        // stays as it was.
        try {
            AnimationUtils.loadAnimation(this, animRes).let {
                view.animation = it
                view.visibility = View.VISIBLE
            }
        } catch (ignored: Exception) {
        }
    }

    fun fixOrientation(fixed: Boolean) {
        if (isActivityDead) return

        // Lock to the current orientation family while still allowing 180° rotation
        requestedOrientation = if (fixed) {
            // For example, portrait or reverse portrait gives SENSOR_PORTRAIT, and any other
            // reported value gives SENSOR_LANDSCAPE.
            if (getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT)
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            else
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            // Passing false hands orientation back to the system.
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    /**
     * The delay is in milliseconds and is posted on the spinner view itself; isActivityDead is
     * checked again when the runnable fires.
     */
    fun hideActivityCircle(delay: Long) {
        if (isActivityDead) return

        findViewById<View>(R.id.activity_circle)?.run {
            postDelayed({
                if (isActivityDead) return@postDelayed

                visibility = View.GONE
            }, delay)
        }
    }

    /**
     * Each removal is its own apply(), which writes asynchronously; mjToken reads null once "mjt"
     * is gone, and the coin-purchased comics rows are cleared through mDb.
     */
    fun invalidateMjSession() {
        mPrefs.edit().remove("mjt").apply()
        mPrefs.edit().remove("auser_id").apply()
        mPrefs.edit().remove("most_recently_purchased_comics_row_id").apply()
        mDb.deleteCoinPurchasedComics()
    }

    /**
     * True only when the activity is both finishing and destroyed, so an activity that is
     * finishing but not yet destroyed still counts as alive.
     */
    val isActivityDead: Boolean
        get() = isFinishing && isDestroyed

    override fun onCreate(savedInstanceState: Bundle?) {
        // The older screens are no Hilt entry points: the app's older graph injects them.
        if (this !is GeneratedComponentManagerHolder) {
            (application as App).appComponent.inject(this)
        }
        // If super.onCreate throws, the activity finishes instead of crashing, and the method
        // still goes on to create the toast.
        try {
            super.onCreate(savedInstanceState)
        } catch (ignored: Exception) {
            finish()
        }
        // Gives the first cancel() call an existing object to act on.
        mToast = Toast(this)
    }

    override fun onDestroy() {
        mGetAuserStatusSubscription?.run {
            if (isUnsubscribed) unsubscribe()
        }

        super.onDestroy()
    }

    /**
     * Nothing is inserted between the base URL and "comic/", so comicId 42 yields storeUrl
     * followed by "comic/42/".
     */
    fun openComicInStore(comicId: Long) {
        Resources.getInstance().storeUrl.run {
            val url = "${this}comic/$comicId/"
            val intent = Intent(this@BaseActivity, WebStoreActivity::class.java).apply {
                putExtra("url", url)
            }
            startActivity(intent)
        }
    }

    /**
     * A query of webview=1 opens the "url" parameter inside WebViewActivity; any other value, or
     * none at all, sends it to the external browser.
     */
    fun openUrl(uri: Uri) = when {
        "1" == uri.getQueryParameter("webview") -> {
            Intent(this@BaseActivity, WebViewActivity::class.java).run {
                putExtra("url", uri.getQueryParameter("url"))
                startActivity(this)
            }
        }
        else -> {
            openExternalBrowser(uri.getQueryParameter("url"))
        }
    }

    fun showActivityCircle() {
        if (isActivityDead) return

        runOnUiThread {
            if (isActivityDead) return@runOnUiThread

            findViewById<View>(R.id.activity_circle)?.visibility = View.VISIBLE
        }
    }

    /**
     * The analytics event is logged before the dead check, so failures are counted even when no
     * toast can be shown.
     */
    fun showDataRetrievalFailureMessage(code: Int) {
        val bundle = Bundle()
        bundle.putInt("code", code)
        mFirebaseAnalytics.logEvent("data_err", bundle)

        if (isActivityDead) return

        showShortToastMessage(getString(R.string.err_unable_to_retrieve_data, code))
    }

    fun showLongToastMessage(message: String?) {
        if (isActivityDead) return

        runOnUiThread {
            if (isActivityDead) return@runOnUiThread
            try {
                // Cancelling the previous toast keeps only the latest message on screen; any
                // exception from making or showing the toast is swallowed.
                mToast?.cancel()
                Toast.makeText(this, message, Toast.LENGTH_LONG).let {
                    it.show()
                    mToast = it
                }
            } catch (ignored: Exception) {
            }
        }
    }

    fun showNoNetworkMessage() {
        if (isActivityDead) return

        showShortToastMessage(R.string.no_network_connection)
    }

    fun showShortToastMessage(message: String?) {
        if (isActivityDead) return

        runOnUiThread {
            if (isActivityDead) return@runOnUiThread

            try {
                mToast?.cancel()
                Toast.makeText(this, message, Toast.LENGTH_SHORT).let {
                    it.show()
                    mToast = it
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * The fade is applied only after a successful launch; a missing handler shows the exception
     * text as a long toast, and a SecurityException goes to handleAlibabaSecurityException.
     */
    override fun startActivity(intent: Intent) {
        try {
            super.startActivity(intent)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        } catch (e: ActivityNotFoundException) {
            showLongToastMessage(e.toString())
        } catch (e: SecurityException) {
            handleAlibabaSecurityException(e)
        }
    }

    /**
     * Uses the same launch, transition and error handling as startActivity, with the request code
     * passed through.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        try {
            super.startActivityForResult(intent, requestCode)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        } catch (e: ActivityNotFoundException) {
            showLongToastMessage(e.toString())
        } catch (e: SecurityException) {
            handleAlibabaSecurityException(e)
        }
    }
}
