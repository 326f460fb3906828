/*
 * Base fragment that holds injected helpers (database, utilities, HTTP client, analytics,
 * preferences, KPI logger) and shared UI helpers for its subclasses. Nearly every helper first
 * calls isActivityDead and quietly returns when the host is gone. The animation helpers also
 * refuse to run off the main thread. The toast helpers share one toast field: it is created in
 * onAttach, replaced on each message and cleared in onDestroyView. The startActivity overrides add
 * a fade transition and turn launch failures into a toast or dialog, and openExternalBrowser
 * reaches them through an ACTION_VIEW intent.
 */
package com.obtarel.mj.fragments

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.annotation.AnimRes
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.obtarel.mj.R
import com.obtarel.mj.common.getScreenOrientation
import com.obtarel.mj.db.MjDb
import com.obtarel.mj.net.PostApi
import com.obtarel.mj.util.CustomTabActivityHelper
import com.obtarel.mj.util.DatetimeUtil
import com.obtarel.mj.util.FileUtil
import com.obtarel.mj.util.ImageUtil
import com.obtarel.mj.util.JsonUtil
import com.obtarel.mj.util.NetworkUtil
import com.obtarel.mj.widget.MyWebView
import com.obtarel.mj2.logs.kpi.KpiLogger
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import okhttp3.OkHttpClient
import timber.log.Timber

/**
 * Base class for the app's [Fragment]s. Contains (mostly _internal_) util methods.
 */
open class BaseFragment : Fragment() {

    /**
     * Every injected field is lateinit, so reading one that neither injection nor onAttach has set
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mDatetimeUtil: DatetimeUtil

    @Inject
    lateinit var mDb: MjDb

    @Inject
    lateinit var mFileUtil: FileUtil

    @Inject
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var mImageUtil: ImageUtil

    @Inject
    lateinit var mJsonUtil: JsonUtil

    @Inject
    lateinit var mNetworkUtil: NetworkUtil

    @Inject
    lateinit var mOkHttpClient: OkHttpClient

    @Inject
    lateinit var mPostApi: PostApi

    @Inject
    lateinit var mPrefs: SharedPreferences

    @Inject
    lateinit var kpiLogger: KpiLogger

    /**
     * The last toast shown. Each new message cancels it first, so messages replace one another
     * instead of queueing. It is null from onDestroyView until the next toast is made.
     */
    private var toast: Toast? = null
    /**
     * Built on the first openExternalBrowser call and never reset, so it is created only once per
     * fragment instance.
     */
    private var customTabActivityHelper: CustomTabActivityHelper? = null
    /**
     * Dismissed and cleared by destroyDialogs when the view is destroyed.
     */
    private var genericWebViewDialog: androidx.appcompat.app.AlertDialog? = null

    /**
     * The vararg is spread into getString as format arguments, so showLongToastMessage(R.string.x,
     * 3) shows the string formatted with 3.
     */
    fun showLongToastMessage(@StringRes res: Int, vararg args: Any) {
        showLongToastMessage(getString(res, *args))
    }

    fun showShortToastMessage(@StringRes res: Int, vararg args: Any) {
        showShortToastMessage(getString(res, *args))
    }

    /**
     * requireActivity throws while detached, and the cast throws ClassCastException if the host is
     * not an AppCompatActivity.
     */
    val actionBar: ActionBar?
        get() {
            val activity = requireActivity() as AppCompatActivity
            return activity.supportActionBar
        }

    /**
     * Only a dialog that is currently showing is dismissed and dropped. A dialog that exists but
     * is hidden keeps its reference.
     */
    private fun destroyDialogs() {
        if (genericWebViewDialog != null && genericWebViewDialog!!.isShowing) {
            genericWebViewDialog?.dismiss()
            genericWebViewDialog = null
        }
    }

    /**
     * Tells the user when the Alibaba/AliExpress app is what stopped
     * [startActivity] or [startActivityForResult] from opening a link.
     */
    private fun handleAlibabaSecurityException(e: SecurityException) {
        // A dialog appears only when the exception message names one of the two Alibaba package
        // names. Any other SecurityException is dropped without feedback.
        if (!isActivityDead() && !TextUtils.isEmpty(e.message)) {
            if (e.message.orEmpty().contains("com.alibaba.intl.android.apps.poseidon") ||
                e.message.orEmpty().contains("com.alibaba.aliexpresshd")
            ) {
                AlertDialog.Builder(requireActivity())
                    .setMessage("The Alibaba/AliExpress app installed on your device is stopping links from being opened.")
                    .setPositiveButton(R.string.ok, null)
                    .show()
            }
        }
    }

    /**
     * Both arguments are optional. With a URL, mayLaunchUrl is called as a hint for that address.
     * openExternalBrowser passes two nulls, so neither optional step runs there.
     */
    private fun initCustomTabs(
        url: String?,
        callback: CustomTabActivityHelper.ConnectionCallback?
    ) {
        customTabActivityHelper = CustomTabActivityHelper()
        if (callback != null) {
            customTabActivityHelper?.connectionCallback = callback
        }
        if (url != null) {
            customTabActivityHelper?.mayLaunchUrl(Uri.parse(url), null, null)
        }
    }

    private fun openFallbackBrowser(url: String?) {
        if (isActivityDead()) {
            return
        }
        // The startActivity used here is this class's override, which already turns
        // ActivityNotFoundException into a toast and applies the fade transition.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        try {
            startActivity(intent)
        } catch (ignored: ActivityNotFoundException) {
        }
    }

    /**
     * Loads the animation with the activity context and makes the view visible. If loading throws,
     * for example on a bad resource id, the view is left unchanged.
     */
    fun animate(view: View?, @AnimRes id: Int) {
        if (view == null || isActivityDead()) {
            return
        }
        // Views must only be touched on the main thread. A call from any other thread logs a
        // warning and does nothing instead of posting the work.
        if (Looper.getMainLooper().getThread() !== Thread.currentThread()) {
            Timber.w("animate(View, int) called from non UI thread.")
            return
        }
        try {
            val animation = AnimationUtils.loadAnimation(requireActivity(), id)
            view.animation = animation
            view.visibility = View.VISIBLE
        } catch (ignored: Exception) {
        }
    }

    fun fadeViewIn(view: View?) {
        if (view == null || isActivityDead()) {
            return
        }
        if (Looper.getMainLooper().getThread() !== Thread.currentThread()) {
            Timber.w("fadeViewIn(View) called from non UI thread.")
            return
        }
        try {
            val animation = AnimationUtils.loadAnimation(requireActivity(), android.R.anim.fade_in)
            view.animation = animation
            view.visibility = View.VISIBLE
        } catch (ignored: Exception) {
        }
    }

    /**
     * The view becomes GONE as soon as the fade-out animation is attached.
     */
    fun fadeViewOut(view: View?) {
        if (view == null || isActivityDead()) {
            return
        }
        if (Looper.getMainLooper().getThread() !== Thread.currentThread()) {
            Timber.w("fadeViewOut(View) called from non UI thread.")
            return
        }
        try {
            val animation = AnimationUtils.loadAnimation(requireActivity(), android.R.anim.fade_out)
            view.animation = animation
            view.visibility = View.GONE
        } catch (ignored: Exception) {
        }
    }

    /**
     * Passing true locks the activity to its current orientation. Passing false releases it to
     * UNSPECIFIED, so the system chooses again.
     */
    fun fixOrientation(fix: Boolean) {
        if (isActivityDead()) {
            return
        }
        if (fix) {
            requireActivity().requestedOrientation = requireActivity().getScreenOrientation()
        } else {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    /**
     * Returns true when the fragment has no activity, the activity is finishing or destroyed, or
     * the fragment is not added. Any exception during the check also counts as dead.
     */
    fun isActivityDead(): Boolean {
        if (activity == null) {
            return true
        }
        return try {
            requireActivity().isFinishing() || requireActivity().isDestroyed() || !isAdded
        } catch (e: Exception) {
            true
        }
    }

    /**
     * Both normal and reverse landscape count. There is no isActivityDead guard, so calling this
     * while detached throws from requireActivity.
     */
    fun isLandscape(): Boolean {
        val orientation = requireActivity().getScreenOrientation()
        return orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
    }

    override fun onAttach(context: Context) {
        // Fragments of the older screens are not injected: they get the same preferences,
        // analytics and network check that the app module provides.
        if (!::mPrefs.isInitialized) {
            mPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        }
        if (!::mFirebaseAnalytics.isInitialized) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        }
        if (!::mNetworkUtil.isInitialized) {
            mNetworkUtil = NetworkUtil(context)
        }
        super.onAttach(context)
        // An initial toast that the first show*ToastMessage call cancels and replaces.
        toast = Toast(requireActivity())
    }

    /**
     * Drops the toast and dismisses the dialog so they do not outlive the fragment's view.
     */
    override fun onDestroyView() {
        toast = null
        destroyDialogs()
        super.onDestroyView()
    }

    /**
     * Whatever the custom-tab helper state, the URL is always opened through an ACTION_VIEW intent
     * by openFallbackBrowser.
     */
    fun openExternalBrowser(url: String?) {
        if (isActivityDead()) {
            return
        }
        if (customTabActivityHelper == null) {
            initCustomTabs(null, null)
        }
        openFallbackBrowser(url)
    }

    /**
     * If the provided url starts with `"mangabox-internal://"` and contains
     * `"mangabox/show_alert_dialog"`, [webView] shows an alert dialog for it.
     */
    open fun processInternalUrl(webView: MyWebView?, url: String) {
        webView?.let {
            if (!url.startsWith("mangabox-internal://")) {
                return
            }
            if (url.contains("mangabox/show_alert_dialog")) {
                it.showAlertDialog(url)
            }
        }
    }

    /**
     * The "data_err" event is logged before the liveness check, so it is recorded even when no
     * toast can appear. With n = 500 the bundle holds code=500 and the message is formatted with
     * 500.
     */
    fun showDataRetrievalFailureMessage(n: Int) {
        val bundle = Bundle()
        bundle.putInt("code", n)
        mFirebaseAnalytics.logEvent("data_err", bundle)
        if (isActivityDead()) {
            return
        }
        showShortToastMessage(getString(R.string.err_unable_to_retrieve_data, n))
    }

    fun showLongToastMessage(message: String?) {
        if (isActivityDead()) {
            return
        }
        // Posting to the UI thread lets callers use this from any thread. The check inside the
        // Runnable runs again because the activity may die between posting and running.
        requireActivity().runOnUiThread(
            Runnable {
                if (isActivityDead()) {
                    return@Runnable
                }
                try {
                    var t = toast
                    t?.cancel()
                    // Any exception from creating or showing the toast is swallowed, and the old
                    // toast reference is then kept.
                    t = Toast.makeText(context, message, Toast.LENGTH_LONG)
                    t?.show()
                    toast = t
                } catch (ignored: Exception) {
                }
            }
        )
    }

    /**
     * Shows the same no-network message as a short toast.
     */
    fun showNoNetworkMessage() {
        if (isActivityDead()) {
            return
        }
        showShortToastMessage(R.string.no_network_connection)
    }

    fun showShortToastMessage(message: String?) {
        if (isActivityDead()) {
            return
        }
        requireActivity().runOnUiThread(
            Runnable {
                if (isActivityDead()) {
                    return@Runnable
                }
                try {
                    var t = toast
                    t?.cancel()
                    // Same flow as showLongToastMessage, but with LENGTH_SHORT.
                    t = Toast.makeText(context, message, Toast.LENGTH_SHORT)
                    t?.show()
                    toast = t
                } catch (ignored: Exception) {
                }
            }
        )
    }

    /**
     * Unlike animate, this loads the animation with the view's own context, and it hides the view
     * as GONE immediately.
     */
    fun slideViewOut(view: View?, @AnimRes id: Int) {
        if (view == null || isActivityDead()) {
            return
        }
        if (Looper.getMainLooper().getThread() !== Thread.currentThread()) {
            Timber.w("slideViewOut(View) called from non UI thread.")
            return
        }
        try {
            val animation = AnimationUtils.loadAnimation(view.context, id)
            view.animation = animation
            view.visibility = View.GONE
        } catch (ignored: Exception) {
        }
    }

    /**
     * The fade transition is applied only if the launch succeeded, because an exception skips it.
     * An ActivityNotFoundException shows its text as a long toast, and a SecurityException goes to
     * handleAlibabaSecurityException.
     */
    override fun startActivity(intent: Intent) {
        try {
            super.startActivity(intent)
            requireActivity().overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        } catch (e: ActivityNotFoundException) {
            showLongToastMessage(e.toString())
        } catch (e: SecurityException) {
            handleAlibabaSecurityException(e)
        }
    }

    /**
     * Mirrors startActivity: a fade on success, a long toast for ActivityNotFoundException, and
     * the Alibaba check for SecurityException.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        try {
            super.startActivityForResult(intent, requestCode)
            requireActivity().overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        } catch (e: ActivityNotFoundException) {
            showLongToastMessage(e.toString())
        } catch (e: SecurityException) {
            handleAlibabaSecurityException(e)
        }
    }
}
